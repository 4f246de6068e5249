/*
 * Gives typed access to the thirteen views of a form rooted in a ScrollView: six TextViews, three
 * containers (a LinearLayout, a ConstraintLayout and a Material TextInputLayout), a
 * TextInputEditText, a range slider, an AmountTextView and a Button. bind is the only path shown
 * from an inflated tree to an instance. It resolves every id in the order of the fields and builds
 * the binding only after all thirteen are found; otherwise it throws and names the first view it
 * could not find. The fields are final, so the binding always refers to the views found at bind
 * time.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.shared.android.ui.view.AmountTextView;
import fr.lorveto.shared.android.ui.view.CustomSliderWithRange;

import net.norvemex.mescomptes.R;

public final class PersonalLoanUpdateBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; getRoot returns it typed as a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView personalLoanMonthlyPaymentLabel;

  @NonNull
  public final LinearLayout personalLoanMonthlyPaymentLayout;

  @NonNull
  public final AmountTextView personalLoanMonthlyPaymentValue;

  @NonNull
  public final TextView personalLoanUpdateAmount;

  /**
   * The edit text and its TextInputLayout are separate fields found through separate ids, so the
   * layout must give each of them its own id.
   */
  @NonNull
  public final TextInputEditText personalLoanUpdateAmountEditText;

  @NonNull
  public final TextView personalLoanUpdateAmountErrorMessage;

  @NonNull
  public final TextInputLayout personalLoanUpdateAmountTextInputLayout;

  /**
   * This ConstraintLayout lies beneath the root and is found by id like any other view; no lookup
   * depends on finding a parent before its children.
   */
  @NonNull
  public final ConstraintLayout personalLoanUpdateContent;

  @NonNull
  public final TextView personalLoanUpdateDuration;

  @NonNull
  public final TextView personalLoanUpdateDurationErrorMessage;

  /**
   * The slider type comes from a shared UI library; bind only checks that a view with this id
   * exists and can be cast to this type.
   */
  @NonNull
  public final CustomSliderWithRange personalLoanUpdateDurationSlider;

  @NonNull
  public final TextView personalLoanUpdateDurationValue;

  @NonNull
  public final Button personalLoanUpdateValidationButton;

  /**
   * Plain assignment with no checks; a caller who skips bind is responsible for passing non-null
   * views in the right order.
   */
  public PersonalLoanUpdateBinding(@NonNull ScrollView rootView,
      @NonNull TextView personalLoanMonthlyPaymentLabel,
      @NonNull LinearLayout personalLoanMonthlyPaymentLayout,
      @NonNull AmountTextView personalLoanMonthlyPaymentValue,
      @NonNull TextView personalLoanUpdateAmount,
      @NonNull TextInputEditText personalLoanUpdateAmountEditText,
      @NonNull TextView personalLoanUpdateAmountErrorMessage,
      @NonNull TextInputLayout personalLoanUpdateAmountTextInputLayout,
      @NonNull ConstraintLayout personalLoanUpdateContent,
      @NonNull TextView personalLoanUpdateDuration,
      @NonNull TextView personalLoanUpdateDurationErrorMessage,
      @NonNull CustomSliderWithRange personalLoanUpdateDurationSlider,
      @NonNull TextView personalLoanUpdateDurationValue,
      @NonNull Button personalLoanUpdateValidationButton) {
    this.rootView = rootView;
    this.personalLoanMonthlyPaymentLabel = personalLoanMonthlyPaymentLabel;
    this.personalLoanMonthlyPaymentLayout = personalLoanMonthlyPaymentLayout;
    this.personalLoanMonthlyPaymentValue = personalLoanMonthlyPaymentValue;
    this.personalLoanUpdateAmount = personalLoanUpdateAmount;
    this.personalLoanUpdateAmountEditText = personalLoanUpdateAmountEditText;
    this.personalLoanUpdateAmountErrorMessage = personalLoanUpdateAmountErrorMessage;
    this.personalLoanUpdateAmountTextInputLayout = personalLoanUpdateAmountTextInputLayout;
    this.personalLoanUpdateContent = personalLoanUpdateContent;
    this.personalLoanUpdateDuration = personalLoanUpdateDuration;
    this.personalLoanUpdateDurationErrorMessage = personalLoanUpdateDurationErrorMessage;
    this.personalLoanUpdateDurationSlider = personalLoanUpdateDurationSlider;
    this.personalLoanUpdateDurationValue = personalLoanUpdateDurationValue;
    this.personalLoanUpdateValidationButton = personalLoanUpdateValidationButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw below, so lookups after the first failure never run and no
    // partial binding is created.
    missingId: {
      id = R.id.personalLoanMonthlyPaymentLabel;
      TextView personalLoanMonthlyPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanMonthlyPaymentLabel == null) {
        break missingId;
      }

      id = R.id.personalLoanMonthlyPaymentLayout;
      LinearLayout personalLoanMonthlyPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanMonthlyPaymentLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanMonthlyPaymentValue;
      AmountTextView personalLoanMonthlyPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanMonthlyPaymentValue == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateAmount;
      TextView personalLoanUpdateAmount = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateAmount == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateAmountEditText;
      // Resolved as the concrete Material type; a plain EditText under this id would fail the cast
      // with ClassCastException rather than yield null.
      TextInputEditText personalLoanUpdateAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateAmountEditText == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateAmountErrorMessage;
      TextView personalLoanUpdateAmountErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateAmountErrorMessage == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateAmountTextInputLayout;
      TextInputLayout personalLoanUpdateAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateContent;
      ConstraintLayout personalLoanUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateContent == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateDuration;
      TextView personalLoanUpdateDuration = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateDuration == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateDurationErrorMessage;
      TextView personalLoanUpdateDurationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateDurationErrorMessage == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateDurationSlider;
      CustomSliderWithRange personalLoanUpdateDurationSlider = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateDurationSlider == null) {
        break missingId;
      }

      // Example: if the first eleven lookups succeed and personalLoanUpdateDurationValue is
      // absent, id still holds R.id.personalLoanUpdateDurationValue when the block exits, the
      // exception names that view, and the button is never searched for.
      id = R.id.personalLoanUpdateDurationValue;
      TextView personalLoanUpdateDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateDurationValue == null) {
        break missingId;
      }

      id = R.id.personalLoanUpdateValidationButton;
      Button personalLoanUpdateValidationButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanUpdateValidationButton == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; the root must really be a ScrollView, or the
      // cast throws ClassCastException.
      return new PersonalLoanUpdateBinding((ScrollView) rootView, personalLoanMonthlyPaymentLabel,
          personalLoanMonthlyPaymentLayout, personalLoanMonthlyPaymentValue,
          personalLoanUpdateAmount, personalLoanUpdateAmountEditText,
          personalLoanUpdateAmountErrorMessage, personalLoanUpdateAmountTextInputLayout,
          personalLoanUpdateContent, personalLoanUpdateDuration,
          personalLoanUpdateDurationErrorMessage, personalLoanUpdateDurationSlider,
          personalLoanUpdateDurationValue, personalLoanUpdateValidationButton);
    }
    // The resource name of the failing id, in package:type/entry form, becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
