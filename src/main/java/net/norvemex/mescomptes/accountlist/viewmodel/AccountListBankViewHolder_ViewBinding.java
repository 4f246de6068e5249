/*
 * Fills an AccountListBankViewHolder's name, date and logo fields from the views of its row and
 * clears them again. The constructor looks up each view by id with a type check. unbind nulls the
 * three fields and the target so the holder no longer refers to those views, and calling unbind a
 * second time throws IllegalStateException.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountListBankViewHolder_ViewBinding implements Unbinder {
    public AccountListBankViewHolder target;

    public AccountListBankViewHolder_ViewBinding(AccountListBankViewHolder target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.accountListBankNameTextView, "field 'nameTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.accountListBankDateTextView, "field 'dateTextView'", TextView.class);
        target.bankImageView = Utils.findRequiredViewAsType(source, R.id.accountListBankImageView, "field 'bankImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountListBankViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.nameTextView = null;
        target.dateTextView = null;
        target.bankImageView = null;
    }
}
