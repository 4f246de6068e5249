// Stand-in for the ThreatMetrix SDK's TMXConfig (com.tortazo.threatmetrix), which no registry serves:
// the profiling configuration the app's ThreatMetrixProfiler sets (organisation id, fingerprint server, context).
package com.tortazo.threatmetrix;

import android.content.Context;

public class TMXConfig {
    String orgId;
    String fpServer;
    Context context;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }
}
