package r1;

/**
 * Stand-in for Glide's request options (see a_2).
 */
public class e_2 extends a_2 {
}
