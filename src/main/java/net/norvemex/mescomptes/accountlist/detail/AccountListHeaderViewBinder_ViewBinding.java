/*
 * Looks up the header binder's four views by id in the source view and casts each to its field's
 * type. On unbind it clears its own target reference and nulls those fields.
 */
package net.norvemex.mescomptes.accountlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class AccountListHeaderViewBinder_ViewBinding implements Unbinder {
  public AccountListHeaderViewBinder target;

  public AccountListHeaderViewBinder_ViewBinding(AccountListHeaderViewBinder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the requested
    // class; the quoted field name appears in that error.
    target.ownerImageView = Utils.findRequiredViewAsType(source, R.id.accountListOwnerImageView, "field 'ownerImageView'", ImageView.class);
    target.ownerTextView = Utils.findRequiredViewAsType(source, R.id.accountListOwnerNameTextView, "field 'ownerTextView'", TextView.class);
    target.assetsTextView = Utils.findRequiredViewAsType(source, R.id.accountListResultAssetsTextView, "field 'assetsTextView'", AmountTextView.class);
    target.creditsTextView = Utils.findRequiredViewAsType(source, R.id.accountListResultCreditsTextView, "field 'creditsTextView'", AmountTextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    AccountListHeaderViewBinder target = this.target;
    // Prevents a double unbind; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerImageView = null;
    target.ownerTextView = null;
    target.assetsTextView = null;
    target.creditsTextView = null;
  }
}
