// Stand-in for the market data server's wire protocol library (not served): an application message in its envelope.
package wire.protocol.core.message.model;

import java.io.DataOutputStream;
import java.io.IOException;

public class DataMessage extends Message {
    static final int KIND = 5;

    /** The application message: its type and its encoded content. */
    public static class Envelope {
        public final String type;
        public final byte[] content;

        public Envelope(String type, byte[] content) {
            this.type = type;
            this.content = content;
        }
    }

    public final long id;
    public final long sequence;
    /** The last sequence of the receiver's messages that the sender holds. */
    public final long ack;
    public final boolean guaranteed;
    public final Envelope envelope;

    public DataMessage(long id, long sequence, long ack, boolean guaranteed, Envelope envelope) {
        this.id = id;
        this.sequence = sequence;
        this.ack = ack;
        this.guaranteed = guaranteed;
        this.envelope = envelope;
    }

    public DataMessage withAck(long newAck) {
        return new DataMessage(id, sequence, newAck, guaranteed, envelope);
    }

    @Override
    public int kind() {
        return KIND;
    }

    @Override
    public void writeFields(DataOutputStream out) throws IOException {
        out.writeLong(id);
        out.writeLong(sequence);
        out.writeLong(ack);
        out.writeBoolean(guaranteed);
        out.writeUTF(envelope.type);
        out.writeInt(envelope.content.length);
        out.write(envelope.content);
    }

    @Override
    public String toString() {
        return "DataMessage[type=" + envelope.type + ", id=" + id + ", sequence=" + sequence + ", guaranteed=" + guaranteed + "]";
    }
}
