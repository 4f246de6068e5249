/*
 * Binds the four views of the HCE-only failure screen into its fragment's fields. Only the
 * clock-settings button gets a debounced listener, which calls onAccessDateSettings. unbind clears
 * the fields and that listener, and it throws if called twice.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrolmentHceOnlyFailedFragment_ViewBinding implements Unbinder {
    public EnrolmentHceOnlyFailedFragment target;

    /**
     * Kept so that unbind can detach the listener from the same view.
     */
    public View clockSettingsView;

    public EnrolmentHceOnlyFailedFragment_ViewBinding(final EnrolmentHceOnlyFailedFragment target, View source) {
        this.target = target;

        View view;
        // The close button is only stored here. No listener is attached to it.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__close, "field 'closeButton'", Button.class);
        target.paylibHceErrorCode = Utils.findRequiredViewAsType(source, R.id.paylib__error_code,"field 'paylibHceErrorCode'", TextView.class);
        target.paylibHceErrorMessage = Utils.findRequiredViewAsType(source, R.id.paylib__error_message,"field 'paylibHceErrorMessage'", TextView.class);
        // The view is found untyped first, so the same reference can be cast into the field, kept
        // in clockSettingsView and given the listener.
        view = Utils.findRequiredView(source, R.id.paylib__access_clock_settings, "field 'paylibAccessClockSettings' and method 'onAccessDateSettings'");
        target.paylibAccessClockSettings = Utils.castView(view, R.id.paylib__access_clock_settings, "field 'paylibAccessClockSettings'", Button.class);
        clockSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccessDateSettings();
            }
        });
    }

    @Override
    public void unbind() {
        EnrolmentHceOnlyFailedFragment target = this.target;
        // Null means unbind has already run, so a repeat call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
        target.paylibHceErrorCode = null;
        target.paylibHceErrorMessage = null;
        target.paylibAccessClockSettings = null;

        // Clearing the listener releases the anonymous class that references the fragment.
        clockSettingsView.setOnClickListener(null);
        clockSettingsView = null;
    }
}
