package drawable;

import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's GIF frame loader: its decoder holds the GIF's encoded bytes.
 */
public final class FrameLoader {
    public final Decoder decoder;

    public FrameLoader(ByteBuffer data) {
        decoder = new Decoder(data);
    }

    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
