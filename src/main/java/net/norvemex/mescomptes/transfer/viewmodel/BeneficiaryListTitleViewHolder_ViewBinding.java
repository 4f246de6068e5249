/*
 * Does ButterKnife's binding for BeneficiaryListTitleViewHolder: it looks up the required
 * titleTextView under source, failing with IllegalStateException if it is absent or not a
 * TextView, and unbind() clears it.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class BeneficiaryListTitleViewHolder_ViewBinding implements Unbinder {
  public BeneficiaryListTitleViewHolder target;

  public BeneficiaryListTitleViewHolder_ViewBinding(
      BeneficiaryListTitleViewHolder target, View source) {
    this.target = target;

    target.titleTextView =
        Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeneficiaryListTitleViewHolder target = this.target;
    // Only one unbind() is allowed; the target is nulled before the field, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
