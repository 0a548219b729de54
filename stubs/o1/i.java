package o1;

/**
 * Stand-in for Glide's request lifecycle: the context whose requests it holds.
 */
public class i {
    public final Object owner;

    public i(Object owner) {
        this.owner = owner;
    }
}
