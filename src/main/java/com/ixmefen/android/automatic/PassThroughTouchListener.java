package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;

/**
 * PassThroughTouchListener combines the OnItemClickListener and the OnTouchListener.
 * The purpose of this class is to track item clicks before passing them on to the original listener.
 */
public class PassThroughTouchListener extends DelegatingTouchListener implements OnItemClickListener, WrappedListener {

    /**
     * Listener that was on the view before wrapping. It may be null, and then item clicks are only
     * tracked.
     */
    public final OnItemClickListener originalListener;

    public PassThroughTouchListener(OnItemClickListener listener, OnTouchListener touchListener) {
        super(touchListener);
        this.originalListener = listener;
    }

    /**
     * Replaces a the wrapper or pass through listeners with the original OnItemClickListener.
     *
     * @param view that originated the touch event.
     */
    public static void unwrapListeners(View view) {
        if (!(view instanceof AdapterView)) return;

        AdapterView adapterView = (AdapterView) view;
        try {
            OnItemClickListener orig = adapterView.getOnItemClickListener();
            OnTouchListener touch = ViewUtils.getOnTouchListener(adapterView);
            // With no item click listener set, nothing is restored here, and that includes the
            // touch listener.
            if (orig == null) {
                return;
            } else if (orig instanceof WrappedListener) {
                // The same pass-through object is installed as both listeners, so either one leads
                // back to the original pair.
                adapterView.setOnItemClickListener(((PassThroughTouchListener) orig).originalListener);
            }
            if (touch instanceof WrappedListener) {
                adapterView.setOnTouchListener(((PassThroughTouchListener) touch).getDelegate());
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Wraps an AdapterView in a pass through decorated listener.
     * Replaces the current listeners of the view so that the
     * custom onTouch and onClick actions occur before the original behavior.
     * Replaces the onItemClick listener with the custom pass through listener.
     * Replaces the onTouch listener with the same pass through listener.
     *
     * @param view to wrap touch events.
     */
    public static void wrapListeners(AdapterView view) {
        try {
            OnItemClickListener orig = view.getOnItemClickListener();
            OnTouchListener touch = ViewUtils.getOnTouchListener(view);
            // An existing wrapper is left alone, so repeated scans of the same hierarchy never
            // nest wrappers inside wrappers.
            if (orig instanceof WrappedListener) return;

            // One object serves as both the touch and the item click listener, so the last down
            // event can be paired with the click.
            PassThroughTouchListener listener = new PassThroughTouchListener(orig, touch);
            view.setOnItemClickListener(listener);
            view.setOnTouchListener(listener);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    // Track the item click and call the original listener
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            InteractionHelper.setFocusedEditText(view, false);

            MotionEvent event = null;
            // The tracker gets its own copy of the down event. The event stays null if no touch
            // was seen before the click.
            if (getLastDownEvent() != null) event = MotionEvent.obtain(getLastDownEvent());

            ViewUtils.getTracker().trackItemSelection(parent, view, position, id, event, ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        } finally {
            // This runs in finally so the app's own listener runs even when tracking throws.
            // Clearing the down event keeps the next click from reusing it.
            if (originalListener != null) originalListener.onItemClick(parent, view, position, id);
            setLastDownEvent(null);
        }
    }
}
