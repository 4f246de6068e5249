/*
 * Finds the two views named by TimeController's bindings in the source view and assigns them to
 * its fields. unbind nulls those fields and may run only once per binding object.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Binds the appointment time label and field views, and nulls them on unbind.
 */
public class TimeController_ViewBinding implements Unbinder {
    public TimeController target;

    public TimeController_ViewBinding(TimeController target, View source) {
        this.target = target;

        // The Required lookup fails at once if the id is absent or the view is not a TextView, so
        // the controller never keeps a null field after binding.
        target.appointmentTimeTextView = Utils.findRequiredViewAsType(source, R.id.appointmentTimeTextView, "field 'appointmentTimeTextView'", TextView.class);
        target.appointmentTimeEditText = Utils.findRequiredViewAsType(source, R.id.appointmentTimeEditText, "field 'appointmentTimeEditText'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeController target = this.target;
        // A second unbind lands here, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appointmentTimeTextView = null;
        target.appointmentTimeEditText = null;
    }
}
