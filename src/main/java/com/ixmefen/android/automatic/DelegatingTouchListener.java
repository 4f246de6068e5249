/*
 * Keeps a copy of each down or pointer-down touch event and then passes every event to an optional
 * wrapped listener, whose result decides consumption. Without a wrapped listener, events are
 * reported as not consumed. The last stored copy can be read or replaced from outside.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

public class DelegatingTouchListener implements OnTouchListener {
    public final OnTouchListener delegate;
    public MotionEvent lastDownEvent = null;

    public DelegatingTouchListener(OnTouchListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A copy is stored because the passed event object may be reused by the platform once
        // onTouch returns.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
            lastDownEvent = MotionEvent.obtain(event);
        if (delegate != null)
            return delegate.onTouch(view, event);
        return false;
    }

    public MotionEvent getLastDownEvent() {
        return lastDownEvent;
    }

    public OnTouchListener getDelegate() {
        return delegate;
    }

    public void setLastDownEvent(MotionEvent ev) {
        lastDownEvent = ev;
    }
}
