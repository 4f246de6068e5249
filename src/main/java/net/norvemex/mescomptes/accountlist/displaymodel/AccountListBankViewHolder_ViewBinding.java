/*
 * Looks up the bank cell's name, date and logo views by id and type in the source view, and nulls
 * them on unbind.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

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

    // Each lookup fails when the id is missing or the view has the wrong class; the quoted field
    // name appears in the error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.accountListBankNameTextView, "field 'nameTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.accountListBankDateTextView, "field 'dateTextView'", TextView.class);
    target.bankImageView = Utils.findRequiredViewAsType(source, R.id.accountListBankImageView, "field 'bankImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can be cleared after this.target is set to null.
    AccountListBankViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.dateTextView = null;
    target.bankImageView = null;
  }
}
