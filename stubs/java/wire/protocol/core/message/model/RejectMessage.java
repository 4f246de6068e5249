// Stand-in for the market data server's wire protocol library (not served): the server's refusal of a handshake.
package wire.protocol.core.message.model;

import java.io.DataOutputStream;
import java.io.IOException;

public class RejectMessage extends Message {
    static final int KIND = 3;

    public enum RejectCode {
        UNKNOWN, TRY_LATER, BAD_VERSION, UNAUTHORIZED
    }

    public final int code;
    public final String reason;

    public RejectMessage(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public int kind() {
        return KIND;
    }

    @Override
    public void writeFields(DataOutputStream out) throws IOException {
        out.writeInt(code);
        out.writeUTF(reason == null ? "" : reason);
    }

    @Override
    public String toString() {
        return "RejectMessage[code=" + code + ", reason=" + reason + "]";
    }
}
