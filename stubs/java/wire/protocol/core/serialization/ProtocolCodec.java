// Stand-in for the market data server's wire protocol library (not served): turns content into an envelope's bytes.
package wire.protocol.core.serialization;

public interface ProtocolCodec {
    byte[] encode(CodecContext context, Object content);
}
