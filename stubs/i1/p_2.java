package i1;

import Z0.h_2;

/**
 * Stand-in for Glide's downsample strategy; g is the option key it is kept under.
 */
public class p_2 {
    public static final h_2 g = new h_2("downsample");
}
