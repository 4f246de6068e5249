/*
 * Connects SubjectController's reason spinner to the view found by id in a parent view, and clears
 * it on unbind. The constructor throws if the view is missing or is not a Spinner, and unbind
 * throws if the bindings were already cleared.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class SubjectController_ViewBinding implements Unbinder {
    public SubjectController target;

    public SubjectController_ViewBinding(SubjectController target, View source) {
        this.target = target;

        target.appointmentReasonSpinner = Utils.findRequiredViewAsType(source, R.id.appointmentReasonSpinner, "field 'appointmentReasonSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        SubjectController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind reaches the exception above.
        this.target = null;

        target.appointmentReasonSpinner = null;
    }
}
