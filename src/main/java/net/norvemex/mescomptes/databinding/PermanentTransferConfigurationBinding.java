/*
 * Gives typed access to the views of a permanent transfer configuration form. The form has text
 * inputs for amount, start date, end date and reason, plus two autocomplete fields for periodicity
 * and transfer type, and each input is paired with its TextInputLayout. inflate builds
 * R.layout.permanent_transfer_fragment_configuration, and bind resolves all twelve child views by
 * id, throwing as soon as one is missing. The layout's root is a ViewFlipper, which the binding
 * exposes twice, as rootView and as viewFlipper. Fields are final and fixed at construction, so
 * each instance is tied to one inflated view hierarchy.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("ConstantConditions")
public final class PermanentTransferConfigurationBinding implements ViewBinding {
  /**
   * Same object as viewFlipper: both fields are set from the single root passed to bind.
   */
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Each edit field is held alongside its enclosing TextInputLayout: the edit text carries the
   * entered value, while the layout is the widget that shows hints and errors.
   */
  @NonNull
  public final TextInputEditText permanentTransferConfigurationAmountEditText;

  @NonNull
  public final TextInputLayout permanentTransferConfigurationAmountTextInputLayout;

  @NonNull
  public final TextInputEditText permanentTransferConfigurationEndDateEditText;

  @NonNull
  public final TextInputLayout permanentTransferConfigurationEndDateTextInputLayout;

  /**
   * An AutoCompleteTextView rather than a TextInputEditText, so the periodicity value is entered
   * through suggestions, and the TextInputLayout below wraps it.
   */
  @NonNull
  public final AutoCompleteTextView permanentTransferConfigurationPeriodicityAutoCompleteTextView;

  @NonNull
  public final TextInputLayout permanentTransferConfigurationPeriodicityTypeTextInput;

  @NonNull
  public final TextInputEditText permanentTransferConfigurationReasonEditText;

  @NonNull
  public final TextInputLayout permanentTransferConfigurationReasonTextInputLayout;

  @NonNull
  public final TextInputEditText permanentTransferConfigurationStartDateEditText;

  @NonNull
  public final TextInputLayout permanentTransferConfigurationStartDateTextInputLayout;

  @NonNull
  public final AutoCompleteTextView permanentTransferConfigurationTransferTypeAutoCompleteTextView;

  @NonNull
  public final TextInputLayout permanentTransferConfigurationTransferTypeTextInput;

  /**
   * Not a child view: it holds the root ViewFlipper again, so switching the displayed child
   * through either field acts on the same widget.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Fourteen parameters matched by position. The first is the root and the last is viewFlipper;
   * passing two different flippers would make viewFlipper and getRoot refer to different widgets.
   */
  public PermanentTransferConfigurationBinding(@NonNull ViewFlipper rootView,
      @NonNull TextInputEditText permanentTransferConfigurationAmountEditText,
      @NonNull TextInputLayout permanentTransferConfigurationAmountTextInputLayout,
      @NonNull TextInputEditText permanentTransferConfigurationEndDateEditText,
      @NonNull TextInputLayout permanentTransferConfigurationEndDateTextInputLayout,
      @NonNull AutoCompleteTextView permanentTransferConfigurationPeriodicityAutoCompleteTextView,
      @NonNull TextInputLayout permanentTransferConfigurationPeriodicityTypeTextInput,
      @NonNull TextInputEditText permanentTransferConfigurationReasonEditText,
      @NonNull TextInputLayout permanentTransferConfigurationReasonTextInputLayout,
      @NonNull TextInputEditText permanentTransferConfigurationStartDateEditText,
      @NonNull TextInputLayout permanentTransferConfigurationStartDateTextInputLayout,
      @NonNull AutoCompleteTextView permanentTransferConfigurationTransferTypeAutoCompleteTextView,
      @NonNull TextInputLayout permanentTransferConfigurationTransferTypeTextInput,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.permanentTransferConfigurationAmountEditText = permanentTransferConfigurationAmountEditText;
    this.permanentTransferConfigurationAmountTextInputLayout = permanentTransferConfigurationAmountTextInputLayout;
    this.permanentTransferConfigurationEndDateEditText = permanentTransferConfigurationEndDateEditText;
    this.permanentTransferConfigurationEndDateTextInputLayout = permanentTransferConfigurationEndDateTextInputLayout;
    this.permanentTransferConfigurationPeriodicityAutoCompleteTextView = permanentTransferConfigurationPeriodicityAutoCompleteTextView;
    this.permanentTransferConfigurationPeriodicityTypeTextInput = permanentTransferConfigurationPeriodicityTypeTextInput;
    this.permanentTransferConfigurationReasonEditText = permanentTransferConfigurationReasonEditText;
    this.permanentTransferConfigurationReasonTextInputLayout = permanentTransferConfigurationReasonTextInputLayout;
    this.permanentTransferConfigurationStartDateEditText = permanentTransferConfigurationStartDateEditText;
    this.permanentTransferConfigurationStartDateTextInputLayout = permanentTransferConfigurationStartDateTextInputLayout;
    this.permanentTransferConfigurationTransferTypeAutoCompleteTextView = permanentTransferConfigurationTransferTypeAutoCompleteTextView;
    this.permanentTransferConfigurationTransferTypeTextInput = permanentTransferConfigurationTransferTypeTextInput;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentTransferConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false to keep attachment under the caller's control, while still giving the
    // ViewFlipper LayoutParams from parent when one is passed.
    View root = inflater.inflate(R.layout.permanent_transfer_fragment_configuration, parent, false);
    // With attachToParent true, the root is added to parent right after inflation, before bind
    // checks its children, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanentTransferConfigurationBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, which is the missing view once the block is
    // left by a break.
    int id;
    missingId: {
      // Lookups run in pairs, edit field then its layout, for amount, end date, periodicity,
      // reason, start date and transfer type, and the first missing view in this order is the one
      // reported. For example, with the reason layout and the transfer type field both gone, the
      // message names permanentTransferConfigurationReasonTextInputLayout.
      id = R.id.permanentTransferConfigurationAmountEditText;
      TextInputEditText permanentTransferConfigurationAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationAmountEditText == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationAmountTextInputLayout;
      TextInputLayout permanentTransferConfigurationAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationEndDateEditText;
      TextInputEditText permanentTransferConfigurationEndDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationEndDateEditText == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationEndDateTextInputLayout;
      TextInputLayout permanentTransferConfigurationEndDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationEndDateTextInputLayout == null) {
        break missingId;
      }

      // findChildViewById returns the view typed by this assignment, so a layout that uses another
      // widget type under this id fails with ClassCastException rather than with the missing-view
      // error.
      id = R.id.permanentTransferConfigurationPeriodicityAutoCompleteTextView;
      AutoCompleteTextView permanentTransferConfigurationPeriodicityAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationPeriodicityAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationPeriodicityTypeTextInput;
      TextInputLayout permanentTransferConfigurationPeriodicityTypeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationPeriodicityTypeTextInput == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationReasonEditText;
      TextInputEditText permanentTransferConfigurationReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationReasonEditText == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationReasonTextInputLayout;
      TextInputLayout permanentTransferConfigurationReasonTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationReasonTextInputLayout == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationStartDateEditText;
      TextInputEditText permanentTransferConfigurationStartDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationStartDateEditText == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationStartDateTextInputLayout;
      TextInputLayout permanentTransferConfigurationStartDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationStartDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationTransferTypeAutoCompleteTextView;
      AutoCompleteTextView permanentTransferConfigurationTransferTypeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationTransferTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferConfigurationTransferTypeTextInput;
      TextInputLayout permanentTransferConfigurationTransferTypeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferConfigurationTransferTypeTextInput == null) {
        break missingId;
      }

      // No lookup is needed because the flipper is the root itself, so this step never takes the
      // missing-view path; it fails only if the root is not a ViewFlipper.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      // Arguments follow the constructor's order: the cast root goes first, and the same object
      // goes last as viewFlipper.
      return new PermanentTransferConfigurationBinding((ViewFlipper) rootView, permanentTransferConfigurationAmountEditText, permanentTransferConfigurationAmountTextInputLayout, permanentTransferConfigurationEndDateEditText, permanentTransferConfigurationEndDateTextInputLayout, permanentTransferConfigurationPeriodicityAutoCompleteTextView, permanentTransferConfigurationPeriodicityTypeTextInput, permanentTransferConfigurationReasonEditText, permanentTransferConfigurationReasonTextInputLayout, permanentTransferConfigurationStartDateEditText, permanentTransferConfigurationStartDateTextInputLayout, permanentTransferConfigurationTransferTypeAutoCompleteTextView, permanentTransferConfigurationTransferTypeTextInput, viewFlipper);
    }
    // Reachable only through a break; turns the remembered id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
