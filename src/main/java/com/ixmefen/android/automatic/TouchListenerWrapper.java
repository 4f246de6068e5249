package com.ixmefen.android.automatic;

import com.ixmefen.android.InteractionListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;

/**
 * Automatic touchlistener wrapper captures all touch events for specific views.
 */
public class TouchListenerWrapper implements View.OnTouchListener, WrappedListener {
    /**
     * Listener that was on the view before wrapping; may be null, in which case touches are
     * recorded but reported as unhandled.
     */
    public final View.OnTouchListener delegate;

    public TouchListenerWrapper(View.OnTouchListener l) {
        delegate = l;
    }

    /**
     * Attach a touchlistener to the view.
     * @return true if a wrapper was attached, already existed, or is not needed.
     */
    public static boolean attachListener(View view, ListenerFilter filter) {
        try {
            // test if this view already has a wrapped listener.
            View.OnTouchListener l = ViewUtils.getOnTouchListener(view);
            // Re-wrapping would nest wrappers and record every touch more than once.
            if (l instanceof WrappedListener) {
                return true;
            }

            if (l != null) {
                try {
                    String name = l.getClass().getCanonicalName();
                    if (name != null && name.startsWith("com.htc.internal")) {
                        // do not wrap internal HTC listeners.
                        return true;
                    }
                } catch (Throwable e) {
                    CommonUtils.rethrowIfThreadDeath(e);
                }
            }

            // Only buttons and views that already have a touch listener are worth wrapping;
            // anything else returns false.
            boolean willBeTouched = (view instanceof Button) || ViewUtils.hasTouchListener(view);
            if (!willBeTouched) {
                return false;
            }

            // views with custom drawing or touch handling are left unwrapped
            if (ViewUtils.overridesOnDraw(view)) {
                // Returning true here counts the view as handled, so it is not retried even though
                // no wrapper is attached.
                return true;
            }

            if (ViewUtils.overridesOnTouchEvent(view)) {
                return true;
            }

            if (ViewUtils.overridesOnDrag(view)) {
                return true;
            }

            // make sure clicks are allowed.
            if (!filter.allows(ListenerFilter.ListenerType.CLICK, true)) return false;
            // Do not wrap EditText
            if (!(view instanceof EditText)) {
                // The existing listener, possibly null, becomes the delegate so its behaviour is
                // kept.
                View.OnTouchListener wrapper = new TouchListenerWrapper(l);
                view.setOnTouchListener(wrapper);
            }
            // EditText also reaches this point and reports true without a wrapper.
            return true;
        } catch (Throwable e) {
            CommonUtils.reportError(e);
        }
        return false;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is recorded, so one gesture yields one touch record.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // Recording failures are reported and swallowed so the delegate below is still
                // called.
                InteractionHelper.setFocusedEditText(v, false);
                InteractionListener state = ViewUtils.getTracker();
                // Copy the event before passing forward.
                state.trackViewInteraction(v, MotionEvent.obtain(event), ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
            } catch (Throwable e) {
                CommonUtils.reportError(e);
            }
        }

        // The original event, not the copy, goes to the delegate.
        if (delegate != null) {
            return delegate.onTouch(v, event);
        }
        return false;
    }
}
