/*
 * Binds the views of BeneficiaryCodeActivationActivity in the ButterKnife style. The constructor
 * finds each required view in source, assigns it to the activity's public field, and attaches
 * debounced click listeners for the validate, confirmation and code-not-received buttons. unbind
 * reverses all of this and may run only once. A missing id makes the Utils lookups throw, and the
 * quoted strings name the field or method in that error.
 */
package net.norvemex.mescomptes.transfer.beneficiary.activation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class BeneficiaryCodeActivationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where it also marks that the bindings are already
   * cleared.
   */
  public BeneficiaryCodeActivationActivity target;

  /**
   * These click target views are kept so that unbind can remove their listeners.
   */
  public View validateButtonView;
  public View confirmationButtonView;
  public View codeNotReceivedView;

  public BeneficiaryCodeActivationActivity_ViewBinding(final BeneficiaryCodeActivationActivity target,
                                                       View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationRootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
    target.formViewFlipper = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationFormViewFlipper, "field 'formViewFlipper'", ViewFlipper.class);
    target.formTitle = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationFormTitle, "field 'formTitle'", TextView.class);
    target.activationCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationCodeInputLayout, "field 'activationCodeInputLayout'", TextInputLayout.class);
    target.activationCodeInput = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationCodeInput, "field 'activationCodeInput'", TextInputEditText.class);
    // The validate button is both a field and a click target, so it is found once as a View, then
    // cast to LoadingButton and kept for its listener.
    View view = Utils.findRequiredView(source, R.id.beneficiaryCodeActivationValidateButton, "field 'validateButton' and method 'onClickValidateForm'");
    target.validateButton = Utils.castView(view, R.id.beneficiaryCodeActivationValidateButton, "field 'validateButton'", LoadingButton.class);
    validateButtonView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so rapid
    // taps trigger onClickValidateForm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickValidateForm();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationError, "field 'errorLayout'", FrameLayout.class);
    target.confirmationLabelTextView = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationConfirmationTextView, "field 'confirmationLabelTextView'", TextView.class);
    target.delayLabelTextView = Utils.findRequiredViewAsType(source, R.id.beneficiaryCodeActivationDelayTextView, "field 'delayLabelTextView'", TextView.class);
    // The confirmation and code-not-received buttons are click targets only, with no field, so the
    // local view variable is reused for each.
    view = Utils.findRequiredView(source, R.id.beneficiaryCodeActivationConfirmationButton, "method 'onClickConfirmationEnd'");
    confirmationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickConfirmationEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.beneficiaryCodeActivationCodeNotReceived, "method 'onClickCodeNotReceived'");
    codeNotReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCodeNotReceived();
      }
    });
  }

  @Override
  public void unbind() {
    BeneficiaryCodeActivationActivity target = this.target;
    // A second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds the views after unbinding.
    target.toolbar = null;
    target.rootViewFlipper = null;
    target.formViewFlipper = null;
    target.formTitle = null;
    target.activationCodeInputLayout = null;
    target.activationCodeInput = null;
    target.validateButton = null;
    target.errorLayout = null;
    target.confirmationLabelTextView = null;
    target.delayLabelTextView = null;

    // Listeners are removed before the views are dropped, so the views no longer reference the
    // activity through the anonymous listeners.
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
    codeNotReceivedView.setOnClickListener(null);
    codeNotReceivedView = null;
  }
}
