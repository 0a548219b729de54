package b1;

/**
 * Stand-in for Glide's cache signature key.
 */
public interface k_2 {
}
