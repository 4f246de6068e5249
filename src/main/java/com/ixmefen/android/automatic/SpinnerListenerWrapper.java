/*
 * Installs one wrapper object in place of both a Spinner's item-selected listener and its touch
 * listener. Each selection is then sent to the tracker with the last recorded touch-down event
 * before the original listener runs. wrapListeners installs the wrapper once, and restoreListeners
 * puts the originals back.
 */
package com.ixmefen.android.automatic;

import com.ixmefen.android.InteractionListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;

public class SpinnerListenerWrapper extends DelegatingTouchListener implements AdapterView.OnItemSelectedListener, WrappedListener {
    /**
     * This is the original item listener and may be null, so both callbacks check before
     * forwarding.
     */
    public final AdapterView.OnItemSelectedListener itemDelegate;

    public SpinnerListenerWrapper(AdapterView.OnItemSelectedListener itemDelegate, View.OnTouchListener touchDelegate) {
        super(touchDelegate);
        this.itemDelegate = itemDelegate;
    }


    public static void restoreListeners(View view) {
        // only handle actual Spinner instances.
        if (!(view instanceof Spinner)) return;
        Spinner spinner = (Spinner)view;

        try {
            AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
            View.OnTouchListener touchListener = ViewUtils.getOnTouchListener(spinner);
            // nothing to restore without an item-selected listener.
            if (listener == null) return;
            if (listener instanceof WrappedListener) {
                // The cast expects every WrappedListener here to be this class; any other type
                // throws and is reported below.
                SpinnerListenerWrapper wrapper = (SpinnerListenerWrapper)listener;
                spinner.setOnItemSelectedListener(wrapper.itemDelegate);
            }
            if (touchListener instanceof WrappedListener) {
                SpinnerListenerWrapper wrapper = (SpinnerListenerWrapper)touchListener;
                spinner.setOnTouchListener(wrapper.getDelegate());
            }
        } catch (Throwable e) {
            CommonUtils.reportError(e);
        }
    }

    /**
     * Wraps both the item-selected and the touch listener of the spinner.
     */
    public static void wrapListeners(Spinner view) {
        try {
            AdapterView.OnItemSelectedListener listener = view.getOnItemSelectedListener();
            View.OnTouchListener touchListener = ViewUtils.getOnTouchListener(view);

            // Check if this is the wrapped listener.
            if (listener instanceof WrappedListener) return;

            // An already wrapped item listener ends the call above, so repeated calls don't nest
            // wrappers. The same wrapper takes both originals, and either may be null.
            SpinnerListenerWrapper wrapper = new SpinnerListenerWrapper(listener, touchListener);
            view.setOnItemSelectedListener(wrapper);
            view.setOnTouchListener(wrapper);
        } catch (Throwable e) {
            CommonUtils.reportError(e);
        }
    }


    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            InteractionHelper.setFocusedEditText(view, false);
            // The tracker gets its own copy from MotionEvent.obtain; with no recorded down event
            // it gets null.
            MotionEvent evt = getLastDownEvent() != null ? MotionEvent.obtain(getLastDownEvent()) : null;
            InteractionListener state = ViewUtils.getTracker();
            // Copy the event before passing forward.
            state.trackViewInteraction(parent, evt, ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
        } catch (Throwable e) {
            CommonUtils.reportError(e);
        } finally {
            // Because this is in finally, the original listener runs even when tracking fails. The
            // stored down event is then cleared so a later selection can't reuse it.
            if (itemDelegate != null) itemDelegate.onItemSelected(parent, view, position, id);
            setLastDownEvent(null);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
        if (itemDelegate != null) itemDelegate.onNothingSelected(parent);
    }

}
