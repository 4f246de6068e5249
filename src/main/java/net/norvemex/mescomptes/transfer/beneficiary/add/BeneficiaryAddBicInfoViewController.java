/*
 * Shows a BIC lookup's outcome in the add-beneficiary form. One flipper switches between loading
 * (child 0), bank name (child 1) and error (child 2), and the whole block can be shown or hidden.
 * Its fields are set by BeneficiaryAddBicInfoViewController_ViewBinding and must be bound before
 * any method here runs.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import bank.mobile.common.error.ErrorInfo;
import bank.mobile.feature.main.transfer.beneficiary.add.BicInfoView;

public class BeneficiaryAddBicInfoViewController implements BicInfoView {
  public ViewGroup beneficiaryBicInfoLayout;
  public ViewFlipper beneficiaryBicMessageViewFlipper;
  public TextView beneficiaryBicLoadingTextView;
  public TextView beneficiaryBankNameTextView;
  public TextView beneficiaryBicErrorTextView;

  @Override
  public void showBicError(ErrorInfo errorInfo) {
    beneficiaryBicErrorTextView.setText(errorInfo.message);
    beneficiaryBicMessageViewFlipper.setDisplayedChild(2);
  }

  @Override
  public void hideBicInfo() {
    beneficiaryBicInfoLayout.setVisibility(View.GONE);
  }

  @Override
  public void showBicInfo() {
    beneficiaryBicInfoLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Expects the text view's right-hand compound drawable (index 2 of left, top, right, bottom) to
   * be an AnimationDrawable. Any other drawable throws ClassCastException, and a missing one
   * throws NullPointerException.
   */
  @Override
  public void showBicLoading() {
    ((AnimationDrawable) beneficiaryBicLoadingTextView.getCompoundDrawables()[2]).start();
    beneficiaryBicMessageViewFlipper.setDisplayedChild(0);
  }

  @Override
  public void showBankName(String bankName) {
    beneficiaryBankNameTextView.setText(bankName);
    beneficiaryBicMessageViewFlipper.setDisplayedChild(1);
  }
}
