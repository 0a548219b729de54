/*
 * Resource transform that returns its input unchanged in mode 0. In any other mode it takes the
 * byte buffer from a frame drawable's decoder and wraps those bytes in a byte-array resource.
 * IDENTITY is the shared mode-0 instance.
 */
package app.transform;

import options.Options;

import resource.Resource;

import bytes.ByteArrayResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import arrays.ArraySlice;
import buffers.BufferUtil;
import drawable.FrameDrawable;
import drawable.FrameLoader;

public final class BufferCopyTransform implements BufferTransform {

    public final int mode;

    public static final BufferCopyTransform IDENTITY = new BufferCopyTransform(0);

    public BufferCopyTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // Casts the resource's content to a frame drawable whose loader is a frame loader.
                // A resource holding anything else fails here with a ClassCastException.
                ByteBuffer inputBuffer =((FrameLoader)((FrameDrawable) resource.get()).state.loader).decoder.data.asReadOnlyBuffer();
                AtomicReference bufferRef = BufferUtil.bufferRef;
                ArraySlice slice;
                if (!inputBuffer.isReadOnly() && inputBuffer.hasArray()) {
                    slice = new ArraySlice(inputBuffer.array(), inputBuffer.arrayOffset(), inputBuffer.limit());
                } else {
                    slice = null;
                }

                // Reuse the backing array when it covers the whole buffer, otherwise copy the contents.
                byte[] bytes;
                if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
                    bytes = inputBuffer.array();
                } else {
                    // Copying through a fresh read-only view with its position reset to 0 reads
                    // the whole range up to the limit and leaves the source buffer's position
                    // alone. A limit of 4096 yields a 4096-byte array.
                    ByteBuffer copy = inputBuffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new ByteArrayResource(bytes);
        }
    }

}
