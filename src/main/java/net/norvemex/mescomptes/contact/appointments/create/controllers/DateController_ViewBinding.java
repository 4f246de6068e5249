/*
 * Wires DateController to its views. The constructor looks up the date field, the warning text and
 * the loader by id in a parent view, and routes clicks on the date field to
 * onAppointmentDateEditTextClicked. unbind nulls those fields and detaches the click listener. It
 * can run only once per instance and throws IllegalStateException on a second call.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DateController_ViewBinding implements Unbinder {
    public DateController target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    public View dateEditTextView;

    public DateController_ViewBinding(final DateController target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, because the same view serves as the bound field and as
        // the click source; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.appointmentDateEditText, "field 'appointmentDateEditText' and method 'onAppointmentDateEditTextClicked'");
        target.appointmentDateEditText = Utils.castView(view, R.id.appointmentDateEditText, "field 'appointmentDateEditText'", TextView.class);
        dateEditTextView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst
        // of taps calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAppointmentDateEditTextClicked();
            }
        });
        target.warningNoAdvisorTextView = Utils.findRequiredViewAsType(source, R.id.warningNoAdvisorTextView, "field 'warningNoAdvisorTextView'", TextView.class);

        target.advisorAvailabilityLoader = Utils.findRequiredViewAsType(source, R.id.advisorAvailabilityLoader, "field 'advisorAvailabilityLoader'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DateController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind reaches the exception above.
        this.target = null;

        target.appointmentDateEditText = null;
        target.warningNoAdvisorTextView = null;
        target.advisorAvailabilityLoader = null;

        // Removing the listener drops its reference to the target.
        dateEditTextView.setOnClickListener(null);
        dateEditTextView = null;
    }
}
