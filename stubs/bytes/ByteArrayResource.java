package bytes;

import resource.Resource;

/**
 * Stand-in for Glide's byte array resource.
 */
public final class ByteArrayResource implements Resource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Unlike Glide's, null is accepted.
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
