/*
 * Finds the validation button and the legal text view in the source view and assigns them to
 * ValidationController's fields. unbind nulls both fields and throws if the bindings were already
 * cleared.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Binds the validation button and the legal text views, and nulls them on unbind.
 */
public class ValidationController_ViewBinding implements Unbinder {
    public ValidationController target;

    public ValidationController_ViewBinding(ValidationController target, View source) {
        this.target = target;

        // The Required lookup fails at once when a view is absent or of another type, rather than
        // leaving the field null.
        target.appointmentValidationButton = Utils.findRequiredViewAsType(source, R.id.appointmentValidationButton, "field 'appointmentValidationButton'", Button.class);
        target.appointmentLegalTextView = Utils.findRequiredViewAsType(source, R.id.appointmentLegalTextView, "field 'appointmentLegalTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable, so its fields can still be cleared after
        // this.target is set to null below.
        ValidationController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appointmentValidationButton = null;
        target.appointmentLegalTextView = null;
    }
}
