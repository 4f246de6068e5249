// Stand-in for the market data server's wire protocol library (not served): the keep-alive, carrying the last sequence received.
package wire.protocol.core.message.model;

import java.io.DataOutputStream;
import java.io.IOException;

public class IdleMessage extends Message {
    static final int KIND = 4;
    public final long ack;

    public IdleMessage(long ack) {
        this.ack = ack;
    }

    @Override
    public int kind() {
        return KIND;
    }

    @Override
    public void writeFields(DataOutputStream out) throws IOException {
        out.writeLong(ack);
    }

    @Override
    public String toString() {
        return "IdleMessage[ack=" + ack + "]";
    }
}
