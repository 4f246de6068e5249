package com.ixmefen.android;

/**
 * Whether an event came from an explicit call or automatic tracking.
 */
public enum TriggerType {
    /**
     * Used in case the event was triggered on request
     */
    MANUAL,
    /**
     * Used in case the event is an automatic response to normal app operations.
     */
    AUTOMATIC;

    public boolean isAutomatic() {
        return this == AUTOMATIC;
    }

}
