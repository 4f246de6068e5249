// Stand-in for the ThreatMetrix SDK's TMXProfiling (com.tortazo.threatmetrix), which no registry serves.
// The device profiling itself (the vendor's data collection and upload) is not here: a profiling request
// needs init() first and ends at once, its result carrying the session id it was started with.
package com.tortazo.threatmetrix;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public synchronized void init(TMXConfig config) {
        this.config = config;
    }

    public synchronized TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        if (config == null) {
            throw new IllegalStateException("TMXProfiling.init() was not called");
        }
        TMXProfilingHandle handle = new TMXProfilingHandle(options.sessionId);
        notifier.complete(new TMXProfilingHandle.Result(options.sessionId));
        return handle;
    }
}
