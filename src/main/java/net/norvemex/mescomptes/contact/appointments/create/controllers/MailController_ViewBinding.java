/*
 * Connects MailController's title, mail field and warning view to views found by id in a parent
 * view, and nulls them on unbind. Each lookup throws if the view is missing or of the wrong type,
 * with the quoted field name in the message.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class MailController_ViewBinding implements Unbinder {
    public MailController target;

    public MailController_ViewBinding(MailController target, View source) {
        this.target = target;

        target.appointmentMailTitleEditText = Utils.findRequiredViewAsType(source, R.id.appointmentMailTitleEditText, "field 'appointmentMailTitleEditText'", TextView.class);
        target.appointmentMailEditText = Utils.findRequiredViewAsType(source, R.id.appointmentMailEditText, "field 'appointmentMailEditText'", EditText.class);
        target.warningMailNotValid = Utils.findRequiredViewAsType(source, R.id.warningMailNotValid, "field 'warningMailNotValid'", TextView.class);
    }

    @Override
    public void unbind() {
        MailController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind hits the exception above.
        this.target = null;

        target.appointmentMailTitleEditText = null;
        target.appointmentMailEditText = null;
        target.warningMailNotValid = null;
    }
}
