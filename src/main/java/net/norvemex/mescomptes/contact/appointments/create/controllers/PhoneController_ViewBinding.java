/*
 * Connects PhoneController's title, phone field and warning to views found by id in a parent view,
 * and releases them on unbind. The constructor throws when a view is missing or has another type,
 * and unbind throws if it is called a second time.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PhoneController_ViewBinding implements Unbinder {
    public PhoneController target;

    public PhoneController_ViewBinding(PhoneController target, View source) {
        this.target = target;

        target.appointmentPhoneTitleTextView = Utils.findRequiredViewAsType(source, R.id.appointmentPhoneTitleTextView, "field 'appointmentPhoneTitleTextView'", TextView.class);
        target.appointmentPhoneEditText = Utils.findRequiredViewAsType(source, R.id.appointmentPhoneEditText, "field 'appointmentPhoneEditText'", EditText.class);
        target.warningPhoneNotValid = Utils.findRequiredViewAsType(source, R.id.warningPhoneNotValid, "field 'warningPhoneNotValid'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means unbind can run only once.
        this.target = null;

        target.appointmentPhoneTitleTextView = null;
        target.appointmentPhoneEditText = null;
        target.warningPhoneNotValid = null;
    }
}
