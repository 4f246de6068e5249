/*
 * Copies the amount controller's six views out of the source view, each checked against its
 * expected type. unbind nulls them again and throws if called twice.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

import butterknife.internal.Utils;

public class BetterTransferStep1AmountViewController_ViewBinding implements Unbinder {
  public BetterTransferStep1AmountViewController target;

  public BetterTransferStep1AmountViewController_ViewBinding(
          BetterTransferStep1AmountViewController target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, before any controller method can run.
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.transferStep1AmountEditText, "field 'amountEditText'", EditText.class);
    target.amountTextInputLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1AmountTextInputLayout, "field 'amountTextInputLayout'", TextInputLayout.class);
    target.currencyPicker = Utils.findRequiredViewAsType(source, R.id.transferStep1CurrencyPicker, "field 'currencyPicker'", TextInputLayout.class);
    target.currencyEditText = Utils.findRequiredViewAsType(source, R.id.trasnferStep1CurrencyEditText, "field 'currencyEditText'", EditText.class);
    target.unitTransferRadioButton = Utils.findRequiredViewAsType(source, R.id.transferStep1UnitTransferRadioButton, "field 'unitTransferRadioButton'", RadioButton.class);
    target.permanentTransferRadioButton = Utils.findRequiredViewAsType(source, R.id.transferStep1PermanentTransferRadioButton, "field 'permanentTransferRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BetterTransferStep1AmountViewController target = this.target;
    // The first unbind cleared this.target, so any later call stops here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.amountEditText = null;
    target.amountTextInputLayout = null;
    target.currencyPicker = null;
    target.currencyEditText = null;
    target.unitTransferRadioButton = null;
    target.permanentTransferRadioButton = null;
  }
}
