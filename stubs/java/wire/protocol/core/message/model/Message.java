// Stand-in for the market data server's wire protocol library (not served): the protocol's messages, written and read as frames.
package wire.protocol.core.message.model;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A protocol message. Each frame starts with its kind (one byte), then the kind's fields.
 */
public abstract class Message {
    public static final int VERSION = 1;

    public abstract int kind();

    public abstract void writeFields(DataOutputStream out) throws IOException;

    public final void write(DataOutputStream out) throws IOException {
        out.writeByte(kind());
        writeFields(out);
    }

    public static Message read(DataInputStream in) throws IOException {
        int kind = in.readByte();
        switch (kind) {
            case ConnectMessage.KIND: {
                int version = in.readInt();
                String sessionId = in.readUTF();
                long ack = in.readLong();
                return new ConnectMessage(version, sessionId, ack, readMap(in));
            }
            case ReadyMessage.KIND:
                return new ReadyMessage(in.readUTF(), in.readBoolean(), in.readLong(), in.readLong(), in.readLong(),
                        in.readInt(), in.readUTF());
            case RejectMessage.KIND:
                return new RejectMessage(in.readInt(), in.readUTF());
            case IdleMessage.KIND:
                return new IdleMessage(in.readLong());
            case DataMessage.KIND: {
                long id = in.readLong();
                long sequence = in.readLong();
                long ack = in.readLong();
                boolean guaranteed = in.readBoolean();
                String type = in.readUTF();
                byte[] content = new byte[in.readInt()];
                in.readFully(content);
                return new DataMessage(id, sequence, ack, guaranteed, new DataMessage.Envelope(type, content));
            }
            default:
                throw new IOException("Unknown message kind " + kind);
        }
    }

    static void writeMap(DataOutputStream out, Map<String, String> map) throws IOException {
        out.writeInt(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            out.writeUTF(e.getKey());
            out.writeUTF(e.getValue() == null ? "" : e.getValue());
        }
    }

    static Map<String, String> readMap(DataInputStream in) throws IOException {
        int size = in.readInt();
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < size; i++) {
            map.put(in.readUTF(), in.readUTF());
        }
        return map;
    }
}
