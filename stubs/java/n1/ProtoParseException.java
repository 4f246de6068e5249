// Stand-in for Play services' protobuf InvalidProtocolBufferException (short name n1 in the watch
// app).
package n1;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }

    public ProtoParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
