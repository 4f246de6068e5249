// Stand-in for the market data server's wire protocol library (not served): the client's handshake.
package wire.protocol.core.message.model;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ConnectMessage extends Message {
    static final int KIND = 1;
    public final int version;
    public final String sessionId;
    public final long ack;
    public final Map<String, String> userInfos;

    public ConnectMessage(int version, String sessionId, long ack, Map<String, String> userInfos) {
        this.version = version;
        this.sessionId = sessionId;
        this.ack = ack;
        this.userInfos = new HashMap<String, String>(userInfos);
    }

    @Override
    public int kind() {
        return KIND;
    }

    @Override
    public void writeFields(DataOutputStream out) throws IOException {
        out.writeInt(version);
        out.writeUTF(sessionId);
        out.writeLong(ack);
        writeMap(out, userInfos);
    }

    @Override
    public String toString() {
        return "ConnectMessage[sessionId=" + sessionId + ", ack=" + ack + "]";
    }
}
