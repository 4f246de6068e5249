/*
 * Responds to a panic callback from the IPanic client by clearing the TA safe through Business,
 * recording the call as a monitoring event under the SDK tag and marking it successful once the
 * clear returns.
 */
package com.alremex.ta.security.blackandwhite.handler;

import com.ta.android.business.Business;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.talnora.fpl.ita.secu.bw.client.IPanic;

public class IDSPanicHandler implements IPanic {

    private final Business business;


    public IDSPanicHandler(Business business) {
        this.business = business;
    }

    @Override
    public void onPanic() {
        MonitorEvent safeMonitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.ON_PANIC, false);

        business.clearTASafe();
        safeMonitorEvent.success();
    }
}
