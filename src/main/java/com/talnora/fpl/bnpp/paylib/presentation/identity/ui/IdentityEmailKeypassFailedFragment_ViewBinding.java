/*
 * Binds the end button of the keypass-failure layout into the fragment's endBtn field, and clears
 * it on unbind. Binding fails immediately if the view is missing or is not a Button.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;

public class IdentityEmailKeypassFailedFragment_ViewBinding implements Unbinder {
    public IdentityEmailKeypassFailedFragment target;

    public IdentityEmailKeypassFailedFragment_ViewBinding(IdentityEmailKeypassFailedFragment target, View source) {
        this.target = target;

        target.endBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.paylib__identity_email_end, "field 'endBtn'", Button.class);
    }

    @Override
    public void unbind() {
        IdentityEmailKeypassFailedFragment target = this.target;
        // A second unbind throws, because the target reference is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endBtn = null;
    }
}
