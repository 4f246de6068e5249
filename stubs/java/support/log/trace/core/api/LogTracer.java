// Stand-in for the SDK's log tracing library, which cannot be had: it keeps the traced operations in memory.
package support.log.trace.core.api;

import java.util.ArrayList;
import java.util.List;

public final class LogTracer {

    private static final List<String> entries = new ArrayList<>();

    private LogTracer() {
    }

    /**
     * Opens the trace of an operation and gives its id for end.
     */
    public static synchronized int start(String operation, String layer) {
        entries.add(layer + " " + operation);
        return entries.size() - 1;
    }

    public static synchronized void end(int logId, boolean success, String endLog) {
        entries.set(logId, entries.get(logId) + (success ? " OK " : " KO ") + endLog);
    }

    public static synchronized String getEntry(int logId) {
        return entries.get(logId);
    }
}
