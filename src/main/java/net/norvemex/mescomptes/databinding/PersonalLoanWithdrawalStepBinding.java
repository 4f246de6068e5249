/*
 * Binds the personal loan withdrawal step layout, whose root is itself a ViewFlipper holding an
 * account info text, two dropdown fields, an instruction text and a continue button. inflate
 * builds the tree and bind looks up the five children in order, throwing on the first missing one.
 * The root is exposed twice, as rootFlipper and as flipper, both referring to the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.dropdown.DropdownEditTextView;

public final class PersonalLoanWithdrawalStepBinding implements ViewBinding {
  /**
   * The layout's root ViewFlipper, returned by getRoot.
   */
  @NonNull
  public final ViewFlipper rootFlipper;

  @NonNull
  public final TextView accountInfoTextView;

  @NonNull
  public final DropdownEditTextView accountSelectionDropdown;

  @NonNull
  public final DropdownEditTextView dateSelectionDropdown;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final Button continueButton;

  /**
   * Set by bind to the same object as rootFlipper, so changing the displayed child through either
   * field affects the other.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * Stores both flipper arguments as given; bind passes the root view for both.
   */
  public PersonalLoanWithdrawalStepBinding(@NonNull ViewFlipper rootFlipper,
      @NonNull TextView accountInfoTextView, @NonNull DropdownEditTextView accountSelectionDropdown,
      @NonNull DropdownEditTextView dateSelectionDropdown, @NonNull TextView instructionTextView,
      @NonNull Button continueButton, @NonNull ViewFlipper flipper) {
    this.rootFlipper = rootFlipper;
    this.accountInfoTextView = accountInfoTextView;
    this.accountSelectionDropdown = accountSelectionDropdown;
    this.dateSelectionDropdown = dateSelectionDropdown;
    this.instructionTextView = instructionTextView;
    this.continueButton = continueButton;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootFlipper;
  }

  /**
   * Only this three-argument inflate exists; callers pass the parent and decide whether to attach.
   */
  @NonNull
  public static PersonalLoanWithdrawalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to ViewFlipper.
    View root = inflater.inflate(R.layout.personal_loan_subscription_step_withdrawal_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanWithdrawalStepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here with id set to the id that was missing.
    missingId: {
      id = R.id.personalLoanAccountInfoTextView;
      TextView accountInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTextView == null) {
        break missingId;
      }

      // Both dropdowns use the app's DropdownEditTextView type and are found by their
      // personalLoan-prefixed ids.
      id = R.id.personalLoanAccountSelectionDropdownEditTextView;
      DropdownEditTextView accountSelectionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionDropdown == null) {
        break missingId;
      }

      id = R.id.personalLoanDateSelectionDropdownEditTextView;
      DropdownEditTextView dateSelectionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionDropdown == null) {
        break missingId;
      }

      id = R.id.personalLoanInstructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanStepWithdrawalContinueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root needs no lookup or missing check; it is cast, and throws ClassCastException if
      // the root is not a ViewFlipper.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // The same root is cast again for the first argument, so rootFlipper and flipper end up
      // equal.
      return new PersonalLoanWithdrawalStepBinding((ViewFlipper) rootView, accountInfoTextView,
          accountSelectionDropdown, dateSelectionDropdown, instructionTextView, continueButton,
          flipper);
    }
    // Reports the first missing id of the five, in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
