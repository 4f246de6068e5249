// Stand-in for the market data server's wire protocol library (not served): what a codec knows of the application's classes.
package wire.protocol.core.serialization;

public interface CodecContext {
    /** The class that content of this alias is read into, or null to read it as text. */
    Class<?> classFor(String alias);

    /** The alias under which content of this class is written, or null to write its class name. */
    String aliasFor(Class<?> type);
}
