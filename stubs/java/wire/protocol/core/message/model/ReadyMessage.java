// Stand-in for the market data server's wire protocol library (not served): the server's acceptance of a handshake.
package wire.protocol.core.message.model;

import java.io.DataOutputStream;
import java.io.IOException;

public class ReadyMessage extends Message {
    static final int KIND = 2;
    public final String sessionId;
    public final boolean reset;
    public final long resetAck;
    public final long resetDone;
    public final long ack;
    /** Seconds without traffic after which the server drops the session. */
    public final int timeout;
    public final String sessionInfo;

    public ReadyMessage(String sessionId, boolean reset, long resetAck, long resetDone, long ack, int timeout, String sessionInfo) {
        this.sessionId = sessionId;
        this.reset = reset;
        this.resetAck = resetAck;
        this.resetDone = resetDone;
        this.ack = ack;
        this.timeout = timeout;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public int kind() {
        return KIND;
    }

    @Override
    public void writeFields(DataOutputStream out) throws IOException {
        out.writeUTF(sessionId);
        out.writeBoolean(reset);
        out.writeLong(resetAck);
        out.writeLong(resetDone);
        out.writeLong(ack);
        out.writeInt(timeout);
        out.writeUTF(sessionInfo == null ? "" : sessionInfo);
    }

    @Override
    public String toString() {
        return "ReadyMessage[sessionId=" + sessionId + ", reset=" + reset + ", ack=" + ack + "]";
    }
}
