package com.talnora.fpl.bnpp.paylib.api.tracking;

/**
 * Host callback for screen tracking.
 */
public interface TrackingListener {

    /**
     * Define the tracking to apply inside the application
     * @param screenName screen name
     */
    void track(String screenName);

}
