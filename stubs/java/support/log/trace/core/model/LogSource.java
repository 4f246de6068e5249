// Stand-in for the SDK's log tracing library, which cannot be had: the sources a log entry comes from.
package support.log.trace.core.model;

public enum LogSource {
    SDK_HIGH
}
