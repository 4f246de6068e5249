package com.ixmefen.android;

import javax.annotation.concurrent.GuardedBy;

import com.ixmefen.android.dependencies.OptInStatus;

/**
 * Holds an {@link OptInStatus} instance. The primary session's value is used while that session is active,
 * otherwise the value kept in memory is returned.
 */
public class ServiceHolderImpl implements ServiceHolder, ServiceInitializer {

    @GuardedBy("this")
    public OptInStatus integrationService;

    /**
     * While the primary session is active, its record store is the source of truth and the
     * in-memory field is ignored.
     */
    @Override
    public synchronized OptInStatus getService() {
        TrackerHost api = TrackingManager.getPrimarySession();
        if (api.isAvailable()) {
            return api.getRecordStore().getP3p();
        }
        return integrationService;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * An existing in-memory value is pushed into the store; otherwise the value is read from the
     * store. Whichever side already has a value wins.
     */
    @Override
    public synchronized void initService(CookieStore2 cookieStore) {
        if (integrationService != null) {
            cookieStore.setP3p(integrationService);
        } else {
            integrationService = cookieStore.getP3p();
        }
    }
}
