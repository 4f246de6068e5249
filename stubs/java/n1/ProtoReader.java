// Stand-in for Play services' protobuf reader over a byte array (short name n1 in the watch app):
// the first length bytes; lastTag is 0 once the whole buffer is read.
package n1;

import java.util.Arrays;

public final class ProtoReader {
    private final byte[] data;
    private final int length;
    private int lastTag = -1;

    public ProtoReader(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /** The bytes to read; the reader is at the end of its buffer afterwards. */
    public byte[] readAll() {
        lastTag = 0;
        return Arrays.copyOf(data, length);
    }

    public int getLastTag() {
        return lastTag;
    }
}
