/*
 * Binds the add-beneficiary activity's layout: eleven view fields are looked up in source, and up
 * to three views get click handlers that call back into the activity. The binding keeps its own
 * references to the clickable views, so unbind can detach their listeners after it has nulled the
 * activity's fields. Required lookups throw when their id is missing. Two confirmation text views
 * and the post-finish view may be absent, and then stay null or unwired.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.lorveto.android.common.cci.R;

public class BeneficiaryAddActivity_ViewBinding implements Unbinder {
  public BeneficiaryAddActivity target;

  /**
   * Kept only so unbind can remove the listener; stays null when the optional post-finish view is
   * not in the layout.
   */
  public View postFinishView;

  public View goToKeyassView;

  public View closeConfirmationView;

  public BeneficiaryAddActivity_ViewBinding(BeneficiaryAddActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the shared common R class, while the form ids below come from the
    // app's own R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.beneficiarySepaLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiarySepaLayout, "field 'beneficiarySepaLayout'", ViewGroup.class);
    target.beneficiaryInternationalLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryInternationalLayout, "field 'beneficiaryInternationalLayout'", ViewGroup.class);
    target.beneficiaryBicInfoLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryBicInfoLayout, "field 'beneficiaryBicInfoLayout'", ViewGroup.class);
    target.beneficiaryControlsLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryControlsLayout, "field 'beneficiaryControlsLayout'", ViewGroup.class);
    target.beneficiaryErrorLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryErrorLayout, "field 'beneficiaryErrorLayout'", ViewGroup.class);
    target.beneficiaryAddViewFlipper = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryAddViewFlipper, "field 'beneficiaryAddViewFlipper'", ViewFlipper.class);
    target.beneficiaryAddFormViewFlipper = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryAddFormViewFlipper, "field 'beneficiaryAddFormViewFlipper'", ViewFlipper.class);
    target.confirmationContentTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.confirmationContentTextView, "field 'confirmationContentTextView'", TextView.class);
    // castView is applied to a plain findViewById result, and a null passes the cast, so this
    // field and the next are null when their id is absent; code using them has to check.
    target.beneficiaryAddConfirmationAddressTextView = Utils.castView(source.findViewById(net.norvemex.mescomptes.R.id.beneficiaryAddConfirmationAddressTextView), net.norvemex.mescomptes.R.id.beneficiaryAddConfirmationAddressTextView, "field 'beneficiaryAddConfirmationAddressTextView'", TextView.class);
    target.beneficiaryAddConfirmationDeviceTextView = Utils.castView(source.findViewById(net.norvemex.mescomptes.R.id.beneficiaryAddConfirmationDeviceTextView), net.norvemex.mescomptes.R.id.beneficiaryAddConfirmationDeviceTextView, "field 'beneficiaryAddConfirmationDeviceTextView'", TextView.class);
    // Optional view: only bound when present in the layout
    View view = source.findViewById(net.norvemex.mescomptes.R.id.beneficiaryAddWithMailPostFinish);
    if (view != null) {
      postFinishView = view;
      // The listener captures the constructor's target parameter, not the field, so clearing
      // this.target alone would not stop clicks; unbind removes the listener for that reason.
      // Debouncing drops a tap that follows too closely on one already handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.beneficiaryAddWithMailPostFinishClicked();
        }
      });
    }
    // Unlike the post-finish view, this button is required; a missing id throws with a message
    // naming onGoToKeyassClicked.
    view = Utils.findRequiredView(source, R.id.goToKeyassButton, "method 'onGoToKeyassClicked'");
    goToKeyassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToKeyassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeConfirmationButton, "method 'closeAddBeneficiaryConfirmation'");
    closeConfirmationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAddBeneficiaryConfirmation();
      }
    });
  }

  @Override
  public void unbind() {
    BeneficiaryAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.beneficiarySepaLayout = null;
    target.beneficiaryInternationalLayout = null;
    target.beneficiaryBicInfoLayout = null;
    target.beneficiaryControlsLayout = null;
    target.beneficiaryErrorLayout = null;
    target.beneficiaryAddViewFlipper = null;
    target.beneficiaryAddFormViewFlipper = null;
    target.confirmationContentTextView = null;
    target.beneficiaryAddConfirmationAddressTextView = null;
    target.beneficiaryAddConfirmationDeviceTextView = null;

    // Mirrors the optional lookup: only a post-finish view that was found has a listener to
    // remove.
    if (postFinishView != null) {
      postFinishView.setOnClickListener(null);
      postFinishView = null;
    }
    // No null check is needed here, since the constructor would have thrown if either required
    // button had been missing.
    goToKeyassView.setOnClickListener(null);
    goToKeyassView = null;
    closeConfirmationView.setOnClickListener(null);
    closeConfirmationView = null;
  }
}
