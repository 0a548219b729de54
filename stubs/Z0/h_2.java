package Z0;

/**
 * Stand-in for Glide's option key: the name a setting is kept under.
 */
public final class h_2 {
    public final String key;

    public h_2(String key) {
        this.key = key;
    }
}
