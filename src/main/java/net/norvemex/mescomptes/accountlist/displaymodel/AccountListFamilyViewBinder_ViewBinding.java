/*
 * Looks up the family cell's name and amount text views by id and type, and nulls them on unbind.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountListFamilyViewBinder_ViewBinding implements Unbinder {
  public AccountListFamilyViewBinder target;

  public AccountListFamilyViewBinder_ViewBinding(AccountListFamilyViewBinder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not a TextView; the quoted field
    // name appears in the error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.accountListFamilyNameTextView, "field 'nameTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.accountListFamilyAmountTextView, "field 'amountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can be cleared after this.target is set to null; a second
    // unbind throws.
    AccountListFamilyViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.amountTextView = null;
  }
}
