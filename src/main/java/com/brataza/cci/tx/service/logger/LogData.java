/*
 * Keeps a process-wide text log in a static StringBuilder. getInstance lazily creates both the
 * singleton and the buffer, addLog appends entries each preceded by a blank line, getLog returns
 * the accumulated text and clearlog swaps in an empty buffer.
 */
package com.brataza.cci.tx.service.logger;

public class LogData {
    public static LogData logData;
    public static StringBuilder loggerString;

    /**
     * Lazy init, synchronized so that threads calling it at the same time share a single buffer.
     */
    public static synchronized LogData getInstance() {
        if (logData == null) {
            logData = new LogData();
            loggerString = new StringBuilder();
            loggerString.append("");
        }

        return logData;
    }

    public void addLog(String error, String from) {
        // No separator joins the two parts, and Logger passes the tag first, so addLog("Net",
        // "fail") stores "Netfail".
        String data = error+from;
        synchronized (LogData.class) {
            loggerString.append("\n");
            loggerString.append("\n");
            loggerString.append(data);
        }
    }

    public void clearlog() {
        loggerString = new StringBuilder();
        loggerString.append("");
    }

    public String getLog(){
        String value = String.valueOf(loggerString);
        return value;
    }
}
