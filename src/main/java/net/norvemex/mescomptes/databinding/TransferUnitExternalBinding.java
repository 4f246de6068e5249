/*
 * Binds a form layout whose root is a ViewFlipper. Beneath it sit a currency picker image, edit
 * fields and TextInputLayouts for amount, currency, date and reason, a currency ConstraintLayout,
 * and a transfer-type TextInputLayout with an AutoCompleteTextView. inflate builds the layout
 * detached, optionally attaches it, and calls bind. bind finds all twelve children by id in a
 * fixed order, throws a NullPointerException naming the first missing id, and otherwise builds the
 * instance. The root reaches the constructor twice, so rootView and viewFlipper hold the same
 * object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class TransferUnitExternalBinding implements ViewBinding {
  public final ViewFlipper rootView;

  /**
   * Looked up first, so it is the view reported when none of the children are present.
   */
  public final ImageView currencyPickerImageView;

  /**
   * Each edit field and its TextInputLayout are separate lookups, and each must exist on its own;
   * the edit field is always checked before its layout.
   */
  public final TextInputEditText unitExternalTransferConfigurationAmountEditText;

  public final TextInputLayout unitExternalTransferConfigurationAmountTextInputLayout;

  public final TextInputEditText unitExternalTransferConfigurationCurrencyEditText;

  public final TextInputLayout unitExternalTransferConfigurationCurrencyInputLayout;

  /**
   * The only ConstraintLayout field found by id; the root, by contrast, is obtained by cast.
   */
  public final ConstraintLayout unitExternalTransferConfigurationCurrencyLayout;

  public final TextInputEditText unitExternalTransferConfigurationDateEditText;

  public final TextInputLayout unitExternalTransferConfigurationDateTextInputLayout;

  public final TextInputEditText unitExternalTransferConfigurationReasonEditText;

  public final TextInputLayout unitExternalTransferConfigurationReasonTextInputLayout;

  /**
   * Typed as a plain AutoCompleteTextView; a view with this id of another class fails at its
   * assignment in bind.
   */
  public final AutoCompleteTextView unitExternalTransferConfigurationTransferTypeAutoCompleteTextView;

  public final TextInputLayout unitExternalTransferConfigurationTransferTypeTextInput;

  // The root flipper, exposed again under its own field.
  public final ViewFlipper viewFlipper;

  /**
   * Takes the root twice, as rootView and as flipper. bind passes the same cast object for both.
   */
  public TransferUnitExternalBinding(ViewFlipper rootView, ImageView currencyPickerImageView,
      TextInputEditText unitExternalTransferConfigurationAmountEditText,
      TextInputLayout unitExternalTransferConfigurationAmountTextInputLayout,
      TextInputEditText unitExternalTransferConfigurationCurrencyEditText,
      TextInputLayout unitExternalTransferConfigurationCurrencyInputLayout,
      ConstraintLayout unitExternalTransferConfigurationCurrencyLayout,
      TextInputEditText unitExternalTransferConfigurationDateEditText,
      TextInputLayout unitExternalTransferConfigurationDateTextInputLayout,
      TextInputEditText unitExternalTransferConfigurationReasonEditText,
      TextInputLayout unitExternalTransferConfigurationReasonTextInputLayout,
      AutoCompleteTextView unitExternalTransferConfigurationTransferTypeAutoCompleteTextView,
      TextInputLayout unitExternalTransferConfigurationTransferTypeTextInput,
      ViewFlipper flipper) {
    this.rootView = rootView;
    this.currencyPickerImageView = currencyPickerImageView;
    this.unitExternalTransferConfigurationAmountEditText = unitExternalTransferConfigurationAmountEditText;
    this.unitExternalTransferConfigurationAmountTextInputLayout = unitExternalTransferConfigurationAmountTextInputLayout;
    this.unitExternalTransferConfigurationCurrencyEditText = unitExternalTransferConfigurationCurrencyEditText;
    this.unitExternalTransferConfigurationCurrencyInputLayout = unitExternalTransferConfigurationCurrencyInputLayout;
    this.unitExternalTransferConfigurationCurrencyLayout = unitExternalTransferConfigurationCurrencyLayout;
    this.unitExternalTransferConfigurationDateEditText = unitExternalTransferConfigurationDateEditText;
    this.unitExternalTransferConfigurationDateTextInputLayout = unitExternalTransferConfigurationDateTextInputLayout;
    this.unitExternalTransferConfigurationReasonEditText = unitExternalTransferConfigurationReasonEditText;
    this.unitExternalTransferConfigurationReasonTextInputLayout = unitExternalTransferConfigurationReasonTextInputLayout;
    this.unitExternalTransferConfigurationTransferTypeAutoCompleteTextView = unitExternalTransferConfigurationTransferTypeAutoCompleteTextView;
    this.unitExternalTransferConfigurationTransferTypeTextInput = unitExternalTransferConfigurationTransferTypeTextInput;
    // The parameter flipper feeds viewFlipper; through the cast in bind it is the same object as
    // rootView.
    this.viewFlipper = flipper;
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Twelve lookups, each followed by a break on null. For example, with the date edit field
   * missing, id ends as R.id.unitExternalTransferConfigurationDateEditText, and the reason and
   * transfer-type views are never looked up.
   */
  public static TransferUnitExternalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.currencyPickerImageView;
      ImageView currencyPickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (currencyPickerImageView == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationAmountEditText;
      // findChildViewById is generic, so its result is cast to TextInputEditText at this
      // assignment. A view of another class throws ClassCastException instead of taking the
      // missing-id path.
      TextInputEditText unitExternalTransferConfigurationAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationAmountEditText == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationAmountTextInputLayout;
      TextInputLayout unitExternalTransferConfigurationAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationCurrencyEditText;
      TextInputEditText unitExternalTransferConfigurationCurrencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationCurrencyEditText == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationCurrencyInputLayout;
      TextInputLayout unitExternalTransferConfigurationCurrencyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationCurrencyInputLayout == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationCurrencyLayout;
      // The currency layout is checked after both currency input views, so its absence is reported
      // only when those two exist.
      ConstraintLayout unitExternalTransferConfigurationCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationDateEditText;
      TextInputEditText unitExternalTransferConfigurationDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationDateEditText == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationDateTextInputLayout;
      TextInputLayout unitExternalTransferConfigurationDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationReasonEditText;
      TextInputEditText unitExternalTransferConfigurationReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationReasonEditText == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationReasonTextInputLayout;
      TextInputLayout unitExternalTransferConfigurationReasonTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationReasonTextInputLayout == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationTransferTypeAutoCompleteTextView;
      AutoCompleteTextView unitExternalTransferConfigurationTransferTypeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationTransferTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.unitExternalTransferConfigurationTransferTypeTextInput;
      TextInputLayout unitExternalTransferConfigurationTransferTypeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (unitExternalTransferConfigurationTransferTypeTextInput == null) {
        break missingId;
      }

      // The root is cast to ViewFlipper twice. If it is another class, the first cast throws
      // ClassCastException after all twelve children have already been found.
      return new TransferUnitExternalBinding((ViewFlipper) rootView, currencyPickerImageView,
          unitExternalTransferConfigurationAmountEditText,
          unitExternalTransferConfigurationAmountTextInputLayout,
          unitExternalTransferConfigurationCurrencyEditText,
          unitExternalTransferConfigurationCurrencyInputLayout,
          unitExternalTransferConfigurationCurrencyLayout,
          unitExternalTransferConfigurationDateEditText,
          unitExternalTransferConfigurationDateTextInputLayout,
          unitExternalTransferConfigurationReasonEditText,
          unitExternalTransferConfigurationReasonTextInputLayout,
          unitExternalTransferConfigurationTransferTypeAutoCompleteTextView,
          unitExternalTransferConfigurationTransferTypeTextInput, (ViewFlipper) rootView);
    }
    // Runs only after a break; getResourceName converts the failing id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TransferUnitExternalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent. The root is then
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_unit_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }
}
