/*
 * Binds the old-email text, the new-email ClearableEditText and the save button into the mail
 * update fragment, and nulls them on unbind. Each lookup fails at bind time if the view is missing
 * or has another type. The save button reuses the identity_home_mail_update id inside this layout.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.ClearableEditText;

public class IdentityMailUpdateFragment_ViewBinding implements Unbinder {
    public IdentityMailUpdateFragment target;

    public IdentityMailUpdateFragment_ViewBinding(IdentityMailUpdateFragment target, View source) {
        this.target = target;

        target.oldMailTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_mail_update_old, "field 'oldMailTV'", TextView.class);
        target.newMailET = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_mail_update_new, "field 'newMailET'", ClearableEditText.class);
        target.saveBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_mail_update, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        IdentityMailUpdateFragment target = this.target;
        // Throws on a second unbind, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.oldMailTV = null;
        target.newMailET = null;
        target.saveBtn = null;
    }
}
