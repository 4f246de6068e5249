/*
 * Produces tracker objects that report page views and user actions to a TrackingListener and, for
 * actions, also to a PaymentCallback. TrackingHelper holds the current page name and amount set by
 * callers; createPageTracker copies both into each new PageTracker. Both services are Dagger Lazy
 * values, resolved on the first get, and each tracker skips a service that resolves to null.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.api.PaymentCallback;
import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;

import dagger.Lazy;

public class TrackingHelper {

    public final Lazy<TrackingListener> trackingService;
    public final Lazy<PaymentCallback> apiService;

    /**
     * Both stay null until their setters are called; a tracker receives the value current at its
     * creation and does not see later changes.
     */
    public Double amount;
    public String pageName;
    public Context context;


    public TrackingHelper(Context context, Lazy<TrackingListener> trackingService, Lazy<PaymentCallback> apiService) {
        this.context = context;
        this.trackingService = trackingService;
        this.apiService = apiService;
    }

    public PageTracker createPageTracker(String pageName) {
        // The argument becomes the tracker's pageName, while the helper's stored page name becomes
        // its category.
        return new PageTracker(context, trackingService, apiService, pageName, getPageName(), amount);
    }

    public ActionTracker createActionTracker(String label) {
        return new ActionTracker(trackingService, apiService, label);
    }

    public String getPageName() {
        return pageName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public static final class PageTracker {

        public final Lazy<TrackingListener> trackingService;
        public final Lazy<PaymentCallback> apiService;

        public Context context;
        public String pageName;
        public String category;
        public Double amount;
        /**
         * Each with method sets one flag and returns this, so calls can be chained before track.
         */
        public boolean cacheEnabled = false;
        public boolean retryOnFailure = false;
        public boolean forceRefresh = false;
        public boolean sendAmount = false;

        public PageTracker(Context context, Lazy<TrackingListener> trackingService,
                           Lazy<PaymentCallback> apiService, String pageName, String category, Double amount) {
            this.trackingService = trackingService;
            this.context = context;
            this.pageName = pageName;
            this.category = category;
            this.amount = amount;
            this.apiService = apiService;
        }

        /**
         * Only pageName is sent; the listener is looked up at each call through the Lazy, which
         * returns the same instance after the first get.
         */
        public void track() {
            TrackingListener trackingServiceInstance = trackingService.get();

            if (trackingServiceInstance != null) {
                trackingServiceInstance.track(pageName);
            }
        }

        public PageTracker withCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public PageTracker withSendAmount(boolean sendAmount) {
            this.sendAmount = sendAmount;
            return this;
        }

        public PageTracker withForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public PageTracker withRetryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }
    }

    public static final class ActionTracker {

        public final Lazy<TrackingListener> trackingService;
        public final Lazy<PaymentCallback> apiService;

        public String label;

        public ActionTracker(Lazy<TrackingListener> trackingService,
                             Lazy<PaymentCallback> apiService, String label) {
            this.trackingService = trackingService;
            this.apiService = apiService;
            this.label = label;
        }

        /**
         * The label goes first to the tracking listener, then to onResult on the payment callback
         * with every other argument null.
         */
        public void track() {
            TrackingListener trackingServiceInstance = trackingService.get();

            if (trackingServiceInstance != null) {
                trackingServiceInstance.track(label);
            }
            PaymentCallback apiServiceInstance = apiService.get();
            if (apiServiceInstance != null) {
                apiServiceInstance.onResult(label,null,null,null,null,null,null);
            }
        }
    }

}
