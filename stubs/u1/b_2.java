package u1;

/**
 * Stand-in for Glide's transformation type.
 */
public interface b_2 {
}
