package Y0;

/**
 * Stand-in for a Glide request model type that a builder can load.
 */
public class d_2 {
}
