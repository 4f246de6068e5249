/*
 * Carries one UI event type telling listeners to stop or start UI updates, or to show or hide a
 * spinning wheel.
 */
package com.brataza.cci.mobile.module.marketoverview.data.messaging;

public class CCUIEvent {
    public enum UI_EVENT_TYPE{
        /**
         * Each index equals the constant's declaration position, from 0 to 3.
         */
        STOP_UI_UPDATES(0), START_UI_UPDATES(1), SHOW_SPINNING_WHEEL(2), HIDE_SPINNING_WHEEL(3);
        public final int index;

        UI_EVENT_TYPE(int index) {
            this.index = index;
        }
        public int getIndex() {
            return index;
        }
    }
    /**
     * Public and without a setter, so senders assign the type directly; it stays null until they
     * do.
     */
    public UI_EVENT_TYPE event_type;

    public UI_EVENT_TYPE getEvent_type() {
        return event_type;
    }
}
