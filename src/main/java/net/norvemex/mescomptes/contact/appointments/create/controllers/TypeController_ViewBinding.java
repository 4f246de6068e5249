/*
 * Finds the type title and the radio group in the source view and assigns them to TypeController's
 * fields. unbind nulls them, and calling it twice throws.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Binds the appointment type title and radio group views, and nulls them on unbind.
 */
public class TypeController_ViewBinding implements Unbinder {
    public TypeController target;

    public TypeController_ViewBinding(TypeController target, View source) {
        this.target = target;

        target.appointmentTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.appointmentTypeTitleTextView, "field 'appointmentTypeTitleTextView'", TextView.class);
        // The id starts with a capital letter, unlike the field name, and it must match the
        // layout's id exactly for the lookup to succeed.
        target.appointmentTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.AppointmentTypeRadioGroup, "field 'appointmentTypeRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        TypeController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call is caught by the null
        // check above.
        this.target = null;

        target.appointmentTypeTitleTextView = null;
        target.appointmentTypeRadioGroup = null;
    }
}
