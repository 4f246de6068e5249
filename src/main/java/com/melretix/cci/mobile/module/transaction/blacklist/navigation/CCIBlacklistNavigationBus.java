/*
 * Blocks navigation events for blacklisted security types. The constructor turns the service names
 * "commoditysnapshot" and "futuresnapshot" into the string form of the matching CCSecTypeEnum
 * index. manageAndPostEvent compares a security's type string with those entries: a match shows a
 * toast and drops the event, and anything else is posted on CCIEventBus. A null service list
 * leaves nothing blocked.
 */
package com.melretix.cci.mobile.module.transaction.blacklist.navigation;

import android.widget.Toast;

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;

import java.util.ArrayList;

public class CCIBlacklistNavigationBus {
    public final String TAG = CCIBlacklistNavigationBus.class.getSimpleName();
    /**
     * Holds index strings, not service names, because it is compared with
     * CCSecurity.getSecurityType().
     */
    public ArrayList<String> blackListedSnapshots = new ArrayList<>();

    public CCIBlacklistNavigationBus(ArrayList<String> blackListedServices) {
        if (blackListedServices != null) {
            if (blackListedServices.contains("commoditysnapshot"))
                blackListedSnapshots.add(String.valueOf(CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex()));
            if (blackListedServices.contains("futuresnapshot"))
                blackListedSnapshots.add(String.valueOf(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()));
        }
    }

    private void postEvent(CCIEvent event) {
        CCIEventBus.post(event);
    }

    /**
     * Returns the live list, so changes made by the caller change what is blocked.
     */
    public ArrayList<String> getBlacklistedSnapshots() {
        return blackListedSnapshots;
    }

    public void manageAndPostEvent(CCIEvent event, CCSecurity ccSecurity) {
        // A null security, or a null list, drops the event without posting it.
        if (ccSecurity == null || blackListedSnapshots == null) {
            LogProvider.logger.e(TAG, "manageAndPostEvent: ccSecurity and blackListedSnapshots are null");
            return;
        }
        String securityType = ccSecurity.getSecurityType();
        // A null or empty type is also dropped, not posted.
        if (securityType == null || securityType.isEmpty()) {
            LogProvider.logger.e(TAG, "manageAndPostEvent: invalid securityType:" + securityType);
            return;
        }
        LogProvider.logger.d(TAG, " Security type : " + securityType);
        // Example: if the services contain "futuresnapshot", a security whose type equals
        // String.valueOf(SECURITY_TYPE_FUTURE.getIndex()) is blocked.
        if (blackListedSnapshots.contains(securityType)) {
            Toast.makeText(ApplicationContextHolder.getInstance().getApplicationContext(), "Snapshot Blacklisted - Navigation Blocked", Toast.LENGTH_LONG).show();
            LogProvider.logger.d(TAG, event.getEventName() + " : Event Blacklisted, not posted.");
        } else {
            LogProvider.logger.d(TAG, event.getEventName() + " : Not Blacklisted");
            postEvent(event);
        }
    }
}
