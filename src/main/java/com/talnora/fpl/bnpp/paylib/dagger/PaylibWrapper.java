/*
 * Holds the configuration object passed at construction and exposes the manager-owned callback,
 * settings, fragment listener and tracking listener. Those four getters read
 * PaylibManager.getInstance() on every call, so they return whatever the singleton holds at that
 * moment rather than a snapshot.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.api.PaymentCallback;
import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;

/**
 * Wrapper for the configuration dependencies used by the SDK
 */
public class PaylibWrapper {

    /**
     * The only state the wrapper keeps; it is set once and never reassigned.
     */
    public final AbstractPaylibConfiguration paylibApi;

    public PaylibWrapper(AbstractPaylibConfiguration paylibApi) {
        this.paylibApi = paylibApi;
    }

    public AbstractPaylibConfiguration getPaylibApi() {
        return paylibApi;
    }

    @Deprecated
    public PaymentCallback getLegacyApi() {
        return PaylibManager.getInstance().getCallback();
    }

    public PaylibSettings getSettings() {
        return PaylibManager.getInstance().getSettings();
    }

    public FragmentListener getSession() {
        return PaylibManager.getInstance().getFragmentListener();
    }

    public TrackingListener getTracking() {
        return PaylibManager.getInstance().getTrackingListener();
    }
}
