// Stand-in for the ThreatMetrix SDK's TMXProfilingOptions (com.tortazo.threatmetrix), which no registry serves:
// the options of one profiling request (its session id).
package com.tortazo.threatmetrix;

public class TMXProfilingOptions {
    String sessionId;

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
