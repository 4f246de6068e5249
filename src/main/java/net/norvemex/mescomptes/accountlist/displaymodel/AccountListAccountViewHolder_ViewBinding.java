/*
 * Looks up the account cell's seven views by id in the source view and assigns them to the
 * holder's fields. On unbind it nulls them all.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class AccountListAccountViewHolder_ViewBinding implements Unbinder {
  public AccountListAccountViewHolder target;

  public AccountListAccountViewHolder_ViewBinding(AccountListAccountViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails when the id is missing or the view has the wrong class; the quoted
    // field name appears in the error.
    target.weatherImageView = Utils.findRequiredViewAsType(source, R.id.accountListCellWeatherImageView, "field 'weatherImageView'", ImageView.class);
    target.bankImageView = Utils.findRequiredViewAsType(source, R.id.accountListCellBankImageView, "field 'bankImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.accountListCellAccountTextView, "field 'nameTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.accountListCellNumberTextView, "field 'numberTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.accountListCellAmountTextView, "field 'amountTextView'", AmountTextView.class);
    target.updateTextView = Utils.findRequiredViewAsType(source, R.id.updateTextView, "field 'updateTextView'", TextView.class);
    // Uses the untyped lookup because colorView is declared as a plain View.
    target.colorView = Utils.findRequiredView(source, R.id.accountListCellColorView, "field 'colorView'");
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can be cleared after this.target is set to null; a second
    // unbind throws.
    AccountListAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherImageView = null;
    target.bankImageView = null;
    target.nameTextView = null;
    target.numberTextView = null;
    target.amountTextView = null;
    target.updateTextView = null;
    target.colorView = null;
  }
}
