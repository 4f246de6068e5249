/*
 * Connects RecallController's title and radio group to views found by id in a parent view, and
 * nulls them on unbind. A missing or mistyped view makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RecallController_ViewBinding implements Unbinder {
    public RecallController target;

    public RecallController_ViewBinding(RecallController target, View source) {
        this.target = target;

        target.appointmentRecallTitleTextView = Utils.findRequiredViewAsType(source, R.id.appointmentRecallTitleTextView, "field 'appointmentRecallTitleTextView'", TextView.class);
        target.appointmentRecallRadioGroup = Utils.findRequiredViewAsType(source, R.id.appointmentRecallRadioGroup, "field 'appointmentRecallRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        RecallController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appointmentRecallTitleTextView = null;
        target.appointmentRecallRadioGroup = null;
    }
}
