/*
 * Records one monitored operation: text gathered through appendMessage, then a final status set by
 * success, fail or finish. Each ending call passes the tag, the method name, the status and the
 * gathered text to Log.trace unless the event is silent.
 */
package com.ta.android.monitoring;

/**
 * One monitored operation: the messages gathered while it runs and how it ended.
 */
public class MonitorEvent {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAIL
    }

    public final String tag;
    public final Monitor.Method method;
    /**
     * Set by Monitor.createEvent. It suppresses only the trace written by end; sendInformation
     * still traces.
     */
    public boolean silent;
    /**
     * Stays RUNNING until an ending call. A second ending call overwrites the status and traces
     * again.
     */
    public Status status = Status.RUNNING;
    public final StringBuilder message = new StringBuilder();

    MonitorEvent(String tag, Monitor.Method method) {
        this.tag = tag;
        this.method = method;
    }

    public void appendMessage(String text) {
        message.append(text);
    }

    public void success() {
        end(Status.SUCCESS);
    }

    public void fail() {
        end(Status.FAIL);
    }

    public void sendInformation(String code, String label, String methodName, String detail) {
        // Written straight away, independent of the event's status and its silent flag.
        Log.trace(tag, methodName + " " + code + " " + label + " " + detail);
    }

    public void finish(boolean success, String result) {
        // The result is appended to the earlier messages with no separator.
        message.append(result);
        end(success ? Status.SUCCESS : Status.FAIL);
    }

    private void end(Status status) {
        this.status = status;
        if (!silent) {
            Log.trace(tag, method.getName() + " " + status + " " + message);
        }
    }
}
