package options;

/**
 * Stand-in for Glide's decode options passed to a transform; the transforms here read none.
 */
public final class Options {
}
