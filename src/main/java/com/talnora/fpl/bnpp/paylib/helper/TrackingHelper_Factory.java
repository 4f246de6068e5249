/*
 * Builds a new TrackingHelper on every get call from three providers. The context is resolved at
 * once, while the tracking listener and payment callback providers are wrapped in
 * DoubleCheck.lazy, so each helper resolves them only on first use and then reuses the same
 * instances.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.api.PaymentCallback;
import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackingHelper_Factory implements Factory<TrackingHelper> {
    public final Provider<Context> contextProvider;
    public final Provider<TrackingListener> trackingServiceProvider;
    public final Provider<PaymentCallback> apiServiceProvider;

    public TrackingHelper_Factory(Provider<Context> contextProvider, Provider<TrackingListener> trackingServiceProvider, Provider<PaymentCallback> apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static TrackingHelper_Factory create(Provider<Context> contextProvider, Provider<TrackingListener> trackingServiceProvider, Provider<PaymentCallback> apiServiceProvider) {
        return new TrackingHelper_Factory(contextProvider, trackingServiceProvider, apiServiceProvider);
    }

    /**
     * Builds a helper from values that are already resolved, without touching the providers; get
     * delegates here after resolving them.
     */
    public static TrackingHelper newInstance(Context context, Lazy<TrackingListener> trackingService, Lazy<PaymentCallback> apiService) {
        return new TrackingHelper(context, trackingService, apiService);
    }

    @Override
    public TrackingHelper get() {
        return newInstance(this.contextProvider.get(), DoubleCheck.lazy(this.trackingServiceProvider), DoubleCheck.lazy(this.apiServiceProvider));
    }
}
