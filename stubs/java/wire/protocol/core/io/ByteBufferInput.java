// Stand-in for the market data server's wire protocol library (not served): reads an envelope's content.
package wire.protocol.core.io;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class ByteBufferInput {
    public final ByteBuffer buffer;

    public ByteBufferInput(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** The remaining bytes as UTF-8 text. */
    public String readRemainingText() {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
