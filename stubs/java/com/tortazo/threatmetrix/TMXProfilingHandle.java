// Stand-in for the ThreatMetrix SDK's TMXProfilingHandle (com.tortazo.threatmetrix), which no registry serves:
// a started profiling request and, once done, its result (the session id it ran under).
package com.tortazo.threatmetrix;

public class TMXProfilingHandle {
    private final String sessionId;

    TMXProfilingHandle(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionID() {
        return sessionId;
    }

    public static class Result {
        private final String sessionId;

        Result(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionID() {
            return sessionId;
        }
    }
}
