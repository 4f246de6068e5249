package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

import shared.android.common.base.ui.dialog.OkClickListener;

import bank.mobile.common.core.analytics.AnalyticsTracker;
import bank.mobile.common.core.device.DeviceHelper;
import bank.mobile.feature.main.transfer.beneficiary.add.BeneficiaryAddPresenter;
import bank.mobile.feature.main.transfer.beneficiary.add.InternationalView;
import bank.mobile.feature.main.transfer.beneficiary.add.StateView;
import bank.mobile.feature.main.transfer.state.BeneficiaryAddFormState;
import bank.mobile.feature.main.transfer.state.BeneficiaryAddState;

import kotlin.text.Regex;

import net.norvemex.mescomptes.R;

import q0.b.a.l;

/**
 * Filters and forwards the international beneficiary fields and shows its dialogs; every edit ends
 * with a state refresh.
 */
public class BeneficiaryAddInternationalViewController implements InternationalView, StateView {
  public ViewGroup beneficiaryInternationalLayout;

  public TextInputEditText beneficiaryBicEditText;
  public ViewGroup beneficiaryAccountNumberLayout;
  public TextInputEditText beneficiaryAccountNumberEditText;
  public ViewGroup beneficiaryAddressLayout;
  public TextInputEditText beneficiaryAddressEditText;

  public final BeneficiaryAddActivity activity;
  public final BeneficiaryAddPresenter presenter;
  public final AnalyticsTracker tracker;
  public DeviceHelper deviceInfo;

  public BeneficiaryAddInternationalViewController(
      BeneficiaryAddActivity activity,
      BeneficiaryAddPresenter presenter,
      AnalyticsTracker tracker,
      DeviceHelper deviceInfo) {
    this.activity = activity;
    this.presenter = presenter;
    this.tracker = tracker;
    this.deviceInfo = deviceInfo;
  }

  /**
   * A cleaned BIC is written back into the editable, which triggers this callback again with valid
   * text; only then does the presenter receive it.
   */
  public void afterBicTextChanged(Editable editable) {
    String mark = digitNotLetter(editable.toString());

    if (mark != null) {
      editable.replace(0, editable.length(), mark);
      // The cursor is moved only for lengths up to 11, presumably the field's max length, so
      // setSelection stays within the text.
      if (mark.length() <= 11) {
        beneficiaryBicEditText.setSelection(mark.length());
      }
    } else {
      presenter.onBicChanged(editable);
    }

    presenter.refreshState();
  }

  /**
   * Unlike the BIC, the account number is sent to the presenter even when it was just rewritten.
   */
  public void afterAccountNumberTextChanged(Editable editable) {
    String mark = letterDigitSpecialChar(editable.toString());
    if (mark != null) {
      editable.replace(0, editable.length(), mark);
      // Cursor placement is skipped above 42 characters so setSelection stays within the field.
      if (mark.length() <= 42) {
        beneficiaryAccountNumberEditText.setSelection(mark.length());
      }
    }

    presenter.onAccountNumberChanged(editable);

    presenter.refreshState();
  }

  public void afterAddressTextChanged(Editable editable) {
    String mark = letterDigitSpecialChar(editable.toString());
    if (mark != null) {
      editable.replace(0, editable.length(), mark);

      //Si on a pas plus de 42 caractères, on place le curseur à la fin de la ligne
      if (mark.length() <= 42) {
        beneficiaryAddressEditText.setSelection(mark.length());
      }
    }

    presenter.onAddressChanged(editable);

    presenter.refreshState();
  }

  /**
   * Check if the BIC contains other characters than letters, digits and spaces.
   *
   * @param bic value of the BIC field.
   * @return BIC without the other characters if it contains any, else null.
   */
  private String digitNotLetter(String bic) {
    Regex letter = new Regex("[0-9a-zA-Z ]+");
    Regex notLetter = new Regex("[^0-9a-zA-Z ]+");

    // An empty string returns null, so an empty BIC reaches the presenter.
    if (bic.length() != 0
        && !letter.matches(bic)) {
      // If it contains characters other than letters, digits or spaces
      return notLetter.replace(bic, "");
    }
    return null;
  }

  /**
   * Check if the field contains other characters than the valid ones (digits, letter, and some special chars).
   *
   * @param value Text field Value.
   * @return Value without other characters than the valid ones if it is empty or contains any, else null.
   */
  private String letterDigitSpecialChar(String value) {
    // The hyphen sits between a-zA-Z and the comma, so this class allows digits, letters, hyphen,
    // comma, period, colon and space.
    Regex letterDigitSpecialChar = new Regex("[0-9a-zA-Z-,.: ]+");
    Regex notLetterDigitSpecialChar = new Regex("[^0-9a-zA-Z-,.: ]+");

    // Example: "ab#1" does not match, so "ab1" is returned; "ab1" matches and null is returned.
    if (value.length() == 0
        || !letterDigitSpecialChar.matches(value)){
      //Return a field with only the compatible characters (valid)
      return notLetterDigitSpecialChar.replace(value, "");
    }
    return null;
  }

  @Override
  public void showActivateInternationalDialog() {
    l.a builder = new l.a(activity);
    builder.a.f = activity.getString(R.string.beneficiary_activate_international_transfer_title);
    builder.a.h = activity.getString(R.string.beneficiary_activate_international_transfer_message);
    builder.b(R.string.beneficiary_activate_international_transfer_button_activate,
        (dialog, which) -> activity.openInternationalSettings());
    builder.a(R.string.beneficiary_activate_international_transfer_button_cancel,
        (dialog, which) -> presenter.refreshState());
    // Makes the dialog non-cancelable, so the user must pick activate or cancel.
    builder.a.r = false;
    builder.a().show();
  }

  @Override
  public void showContactDialog(String contact) {
    l.a builder = new l.a(activity);
    builder.a.h = activity.getString(R.string.beneficiary_activate_international_transfer_title);
    // Devices that cannot dial get only an OK button instead of a call action.
    if (deviceInfo.cannotDial()) {
      builder.b(R.string.common_ok, OkClickListener.INSTANCE);
    } else {
      builder.b(R.string.contact_call, (dialog, which) -> {
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + contact));
        activity.startActivity(i);
      });
      builder.a(R.string.common_later, null);
    }
    // The contact dialog is built and shown here; the title string is used as its message text.
    builder.b();
  }

  @Override
  public void onStateChanged(BeneficiaryAddState state) {
    // The cast requires a BeneficiaryAddFormState; accountNumberHidden is inverted compared with
    // the other two flags.
    beneficiaryInternationalLayout.setVisibility(((BeneficiaryAddFormState) state).internationalVisible ? View.VISIBLE : View.GONE);
    beneficiaryAccountNumberLayout.setVisibility(((BeneficiaryAddFormState) state).accountNumberHidden ? View.GONE : View.VISIBLE);
    beneficiaryAddressLayout.setVisibility(((BeneficiaryAddFormState) state).addressVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void disableFields() {
    beneficiaryBicEditText.setEnabled(false);
    beneficiaryAccountNumberEditText.setEnabled(false);
    beneficiaryAddressEditText.setEnabled(false);
  }
}
