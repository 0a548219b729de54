package anim;

/**
 * Stand-in for Material's animation helper: a linear step from start to end.
 */
public final class Interpolation {
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
