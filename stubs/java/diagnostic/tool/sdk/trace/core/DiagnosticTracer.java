// Stand-in for the diagnostic tool's tracer, which cannot be had: it keeps the traces of the jobs in memory.
package diagnostic.tool.sdk.trace.core;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosticTracer {

    private static final List<String> labels = new ArrayList<>();
    private static final List<String> traces = new ArrayList<>();

    private DiagnosticTracer() {
    }

    /**
     * Opens a job and gives its id for end.
     */
    public static synchronized int start(String jobName, String label) {
        labels.add(label + " " + jobName);
        traces.add(null);
        return labels.size() - 1;
    }

    public static synchronized void end(int jobId, boolean successful, String trace) {
        traces.set(jobId, (successful ? "OK " : "KO ") + trace);
    }

    /**
     * The trace the job ended with, or null while it runs.
     */
    public static synchronized String getTrace(int jobId) {
        return traces.get(jobId);
    }
}
