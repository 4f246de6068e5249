package com.ixmefen.android;

/**
 * Receives position callbacks.
 */
public interface PositionListener {

    /**
     * Invoked when a position is received.
     *
     * @param lat The latitude.
     * @param lon The longitude.
     */
    void onPosition(final double lat, final double lon);
}
