/*
 * Binds the six views of the identity home layout into the fragment by id, and nulls them all on
 * unbind. Each lookup fails at bind time if its view is missing or has the wrong type, so the
 * layout must contain all six ids.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;

public class IdentityHomeFragment_ViewBinding implements Unbinder {
    public IdentityHomeFragment target;

    public IdentityHomeFragment_ViewBinding(IdentityHomeFragment target, View source) {
        this.target = target;

        target.nameTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_name, "field 'nameTV'", TextView.class);
        target.mailTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_mail, "field 'mailTV'", TextView.class);
        target.mailUpdateBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_mail_update, "field 'mailUpdateBtn'", Button.class);
        target.passwordInitBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_password_init, "field 'passwordInitBtn'", Button.class);
        target.telephoneTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_telephone, "field 'telephoneTV'", TextView.class);
        target.wrongNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity_home_telephone_wrong, "field 'wrongNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        IdentityHomeFragment target = this.target;
        // Prevents a double unbind: the first call clears the target, and a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment keeps no reference to the destroyed view
        // hierarchy.
        target.nameTV = null;
        target.mailTV = null;
        target.mailUpdateBtn = null;
        target.passwordInitBtn = null;
        target.telephoneTV = null;
        target.wrongNumber = null;
    }
}
