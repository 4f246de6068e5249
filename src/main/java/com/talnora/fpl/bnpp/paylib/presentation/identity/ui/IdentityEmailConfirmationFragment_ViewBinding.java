/*
 * Binds the end button of the email confirmation layout into the fragment, and clears it on
 * unbind. The lookup fails at bind time if the view is missing or is not a Button.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;

public class IdentityEmailConfirmationFragment_ViewBinding implements Unbinder {
    public IdentityEmailConfirmationFragment target;

    public IdentityEmailConfirmationFragment_ViewBinding(IdentityEmailConfirmationFragment target, View source) {
        this.target = target;

        target.endButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.paylib__identity_email_end, "field 'endButton'", Button.class);
    }

    @Override
    public void unbind() {
        IdentityEmailConfirmationFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endButton = null;
    }
}
