package buffers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Glide's buffer helper: the shared spare copy buffer.
 */
public final class BufferUtil {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();
}
