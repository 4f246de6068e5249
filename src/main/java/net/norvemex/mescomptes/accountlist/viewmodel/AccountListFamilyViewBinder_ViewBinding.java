/*
 * Looks up the name and amount text views of a family row by id, checking that each is a TextView,
 * and stores them in an AccountListFamilyViewBinder; unbind nulls both fields and the target. If
 * the target is already null, unbind has run before and the call throws IllegalStateException.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountListFamilyViewBinder_ViewBinding implements Unbinder {
    public AccountListFamilyViewBinder target;

    public AccountListFamilyViewBinder_ViewBinding(AccountListFamilyViewBinder target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.accountListFamilyNameTextView, "field 'nameTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.accountListFamilyAmountTextView, "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountListFamilyViewBinder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.nameTextView = null;
        target.amountTextView = null;
    }
}
