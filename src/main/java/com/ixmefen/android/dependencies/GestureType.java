/*
 * Maps each gesture to the fixed string its getType returns, such as SWIPE_UP to SwipeUp.
 */
package com.ixmefen.android.dependencies;

/**
 * Gesture types
 */
public enum GestureType {
    SWIPE_UP("SwipeUp"),
    SWIPE_DOWN("SwipeDown"),
    SWIPE_LEFT("SwipeLeft"),
    SWIPE_RIGHT("SwipeRight"),
    ZOOM_IN("ZoomIn"),
    ZOOM_OUT("ZoomOut"),
    SCROLL("Scroll")
    ;

    private final String type;


    private GestureType(String type) {
        this.type = type;
    }


    /** @return the gesture type */
    public String getType() {
        return type;
    }
}
