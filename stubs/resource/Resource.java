package resource;

/**
 * Stand-in for Glide's resource: the object it holds.
 */
public interface Resource {
    Object get();
}
