// Stand-in for the ThreatMetrix SDK's TMXEndNotifier (com.tortazo.threatmetrix), which no registry serves:
// called once a profiling request ends, with its result.
package com.tortazo.threatmetrix;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
