/*
 * A FrameLayout that intercepts every touch, so child views never receive touch events and each
 * gesture goes to this layout's own onTouchEvent.
 */
package com.brataza.cci.mobile.module.marketoverview.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class EventCaptureLayout extends FrameLayout {

    public EventCaptureLayout(Context context) {
        super(context);
    }

    public EventCaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventCaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true unconditionally takes every gesture from the children.
        return true;
    }
}
