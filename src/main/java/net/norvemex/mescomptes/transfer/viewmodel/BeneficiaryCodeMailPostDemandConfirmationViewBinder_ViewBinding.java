/*
 * Does ButterKnife's field binding for BeneficiaryCodeMailPostDemandConfirmationViewBinder: the
 * constructor looks up both views under source and writes them into the target, and unbind()
 * clears them.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class BeneficiaryCodeMailPostDemandConfirmationViewBinder_ViewBinding implements Unbinder {
  public BeneficiaryCodeMailPostDemandConfirmationViewBinder target;

  public BeneficiaryCodeMailPostDemandConfirmationViewBinder_ViewBinding(
      BeneficiaryCodeMailPostDemandConfirmationViewBinder target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the field description if the id is absent; the AsType
    // variant also fails when the view is not a TextView.
    target.addressTextView =
        Utils.findRequiredViewAsType(
            source,
            R.id.beneficiaryCodeMailPostRequestConfirmationAddressTextView,
            "field 'addressTextView'",
            TextView.class);
    target.confirmationButton =
        Utils.findRequiredView(
            source,
            R.id.beneficiaryCodeMailPostRequestConfirmationButton,
            "field 'confirmationButton'");
  }

  @Override
  public void unbind() {
    BeneficiaryCodeMailPostDemandConfirmationViewBinder target = this.target;
    // A second unbind() throws because the first call nulled target, which is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextView = null;
    target.confirmationButton = null;
  }
}
