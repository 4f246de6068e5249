/*
 * Binds the five views of BeneficiaryAddBicInfoViewController from a source view and releases them
 * in unbind. All ids come from the app's own R class and every lookup is required, so the
 * controller's methods can use the fields without null checks between construction and unbind.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class BeneficiaryAddBicInfoViewController_ViewBinding implements Unbinder {
  public BeneficiaryAddBicInfoViewController target;

  public BeneficiaryAddBicInfoViewController_ViewBinding(
      BeneficiaryAddBicInfoViewController target, View source) {
    // Lookups run in field order; if one id is missing, the exception leaves the earlier fields
    // set and the later ones null.
    this.target = target;

    target.beneficiaryBicInfoLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryBicInfoLayout, "field 'beneficiaryBicInfoLayout'", ViewGroup.class);
    target.beneficiaryBicMessageViewFlipper = Utils.findRequiredViewAsType(source, R.id.beneficiaryBicMessageViewFlipper, "field 'beneficiaryBicMessageViewFlipper'", ViewFlipper.class);
    target.beneficiaryBicLoadingTextView = Utils.findRequiredViewAsType(source, R.id.beneficiaryBicLoadingTextView, "field 'beneficiaryBicLoadingTextView'", TextView.class);
    target.beneficiaryBankNameTextView = Utils.findRequiredViewAsType(source, R.id.beneficiaryBankNameTextView, "field 'beneficiaryBankNameTextView'", TextView.class);
    target.beneficiaryBicErrorTextView = Utils.findRequiredViewAsType(source, R.id.beneficiaryBicErrorTextView, "field 'beneficiaryBicErrorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeneficiaryAddBicInfoViewController target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneficiaryBicInfoLayout = null;
    target.beneficiaryBicMessageViewFlipper = null;
    target.beneficiaryBicLoadingTextView = null;
    target.beneficiaryBankNameTextView = null;
    target.beneficiaryBicErrorTextView = null;
  }
}
