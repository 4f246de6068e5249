/*
 * Connects CommentController's comment field and counter to views found by id in a parent view,
 * and clears them again on unbind. The constructor throws if either view is missing or of another
 * type, and the quoted field name appears in the message.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CommentController_ViewBinding implements Unbinder {
    public CommentController target;

    public CommentController_ViewBinding(CommentController target, View source) {
        this.target = target;

        target.appointmentCommentEditText = Utils.findRequiredViewAsType(source, R.id.appointmentCommentEditText, "field 'appointmentCommentEditText'", EditText.class);
        target.appointmentCommentCharsProgressTextView = Utils.findRequiredViewAsType(source, R.id.appointmentCommentCharsProgressTextView, "field 'appointmentCommentCharsProgressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentController target = this.target;
        if (target == null) {
            // target is set to null by the first unbind, so any later call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appointmentCommentEditText = null;
        target.appointmentCommentCharsProgressTextView = null;
    }
}
