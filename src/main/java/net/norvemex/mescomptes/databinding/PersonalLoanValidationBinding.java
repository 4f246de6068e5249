/*
 * Gives typed access to a validation screen: a title, a LinearLayout, a validation Button and a
 * sign-later control under a ConstraintLayout root. inflate without a parent delegates to the full
 * inflate, which creates the layout from R.layout.personal_loan_validation_activity and calls
 * bind. bind resolves the four children by id and either constructs the binding or throws naming
 * the missing one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanValidationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button. A Button under this id still binds because Button extends
   * TextView, but Button methods are not reachable through this field.
   */
  @NonNull
  public final TextView personalLoanSignLaterButton;

  @NonNull
  public final Button personalLoanValidationButton;

  @NonNull
  public final LinearLayout personalLoanValidationLinearLayout;

  @NonNull
  public final TextView personalLoanValidationTitleTextView;

  public PersonalLoanValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView personalLoanSignLaterButton,
      @NonNull Button personalLoanValidationButton,
      @NonNull LinearLayout personalLoanValidationLinearLayout,
      @NonNull TextView personalLoanValidationTitleTextView) {
    this.rootView = rootView;
    this.personalLoanSignLaterButton = personalLoanSignLaterButton;
    this.personalLoanValidationButton = personalLoanValidationButton;
    this.personalLoanValidationLinearLayout = personalLoanValidationLinearLayout;
    this.personalLoanValidationTitleTextView = personalLoanValidationTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned root as the layout's own view; addView below
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_loan_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanValidationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.personalLoanSignLaterButton;
      TextView personalLoanSignLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSignLaterButton == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationButton;
      // findChildViewById is generic, so the assigned type decides the check. A view of the wrong
      // class under this id fails with ClassCastException rather than reaching the null check.
      Button personalLoanValidationButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanValidationButton == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationLinearLayout;
      LinearLayout personalLoanValidationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanValidationLinearLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationTitleTextView;
      TextView personalLoanValidationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanValidationTitleTextView == null) {
        break missingId;
      }

      return new PersonalLoanValidationBinding((ConstraintLayout) rootView,
          personalLoanSignLaterButton, personalLoanValidationButton,
          personalLoanValidationLinearLayout, personalLoanValidationTitleTextView);
    }
    // Reached only via break, with id holding the first of the four ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
