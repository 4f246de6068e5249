/*
 * Binds the personal_loan_simulation_result_activity layout, rooted in a LinearLayout, to eleven
 * required children: five plain views (a text view, a linear layout, a progress bar and two view
 * flippers) and six nested bindings built from included layouts. The one-argument inflate
 * delegates with no parent, and the three-argument one inflates the layout and passes the root to
 * bind. bind walks the ids in a fixed order and builds each nested binding through its own bind
 * right after finding its include. It throws naming the first missing view, so every field of a
 * returned binding is non-null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanSimulationResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final LoanSimulationButtonsBinding loanEligibleButtons;

  @NonNull
  public final LoanNotEligibleBinding loanNotEligibleButtons;

  @NonNull
  public final TextView loanNotEligibleMessage;

  @NonNull
  public final ViewFlipper personalLoanButtonsViewFlipper;

  @NonNull
  public final LinearLayout personalLoanSimulationLinearLayout;

  @NonNull
  public final PersonalLoanRepresentativeSampleBinding personalLoanSimulationRepresentativeSampleInclude;

  @NonNull
  public final PersonalLoanResultBinding personalLoanSimulationResultDetailsInclude;

  /**
   * Unlike the other nested fields, this one is typed PersonalLoanResult and produced by
   * PersonalLoanResult.bind; it is separate from the PersonalLoanResultBinding held in the details
   * field.
   */
  @NonNull
  public final PersonalLoanResult personalLoanSimulationResultHeaderInclude;

  @NonNull
  public final ViewFlipper personalLoanViewFlipper;

  @NonNull
  public final ProgressBar personalLoanloadingProgressBar;

  public PersonalLoanSimulationResultBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull LoanSimulationButtonsBinding loanEligibleButtons,
      @NonNull LoanNotEligibleBinding loanNotEligibleButtons,
      @NonNull TextView loanNotEligibleMessage,
      @NonNull ViewFlipper personalLoanButtonsViewFlipper,
      @NonNull LinearLayout personalLoanSimulationLinearLayout,
      @NonNull PersonalLoanRepresentativeSampleBinding personalLoanSimulationRepresentativeSampleInclude,
      @NonNull PersonalLoanResultBinding personalLoanSimulationResultDetailsInclude,
      @NonNull PersonalLoanResult personalLoanSimulationResultHeaderInclude,
      @NonNull ViewFlipper personalLoanViewFlipper,
      @NonNull ProgressBar personalLoanloadingProgressBar) {
    // Fields are assigned straight from the arguments with no null checks; the non-null guarantee
    // comes from bind, not from this constructor.
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.loanEligibleButtons = loanEligibleButtons;
    this.loanNotEligibleButtons = loanNotEligibleButtons;
    this.loanNotEligibleMessage = loanNotEligibleMessage;
    this.personalLoanButtonsViewFlipper = personalLoanButtonsViewFlipper;
    this.personalLoanSimulationLinearLayout = personalLoanSimulationLinearLayout;
    this.personalLoanSimulationRepresentativeSampleInclude = personalLoanSimulationRepresentativeSampleInclude;
    this.personalLoanSimulationResultDetailsInclude = personalLoanSimulationResultDetailsInclude;
    this.personalLoanSimulationResultHeaderInclude = personalLoanSimulationResultHeaderInclude;
    this.personalLoanViewFlipper = personalLoanViewFlipper;
    this.personalLoanloadingProgressBar = personalLoanloadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanSimulationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanSimulationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root, not the parent, is handed to bind;
    // attaching follows only on request.
    View root = inflater.inflate(R.layout.personal_loan_simulation_result_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanSimulationResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Six of the eleven lookups are includes, and each is checked for presence and then bound at
      // once, so nested binding work is interleaved with the remaining lookups rather than done at
      // the end.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.loanEligibleButtons;
      View loanEligibleButtons = ViewBindings.findChildViewById(rootView, id);
      if (loanEligibleButtons == null) {
        break missingId;
      }
      // Any exception from a nested bind such as this one propagates directly and is not turned
      // into the missing-view message below.
      LoanSimulationButtonsBinding binding_loanEligibleButtons = LoanSimulationButtonsBinding.bind(loanEligibleButtons);

      id = R.id.loanNotEligibleButtons;
      View loanNotEligibleButtons = ViewBindings.findChildViewById(rootView, id);
      if (loanNotEligibleButtons == null) {
        break missingId;
      }
      LoanNotEligibleBinding binding_loanNotEligibleButtons = LoanNotEligibleBinding.bind(loanNotEligibleButtons);

      id = R.id.loanNotEligibleMessage;
      TextView loanNotEligibleMessage = ViewBindings.findChildViewById(rootView, id);
      if (loanNotEligibleMessage == null) {
        break missingId;
      }

      // This buttons flipper and personalLoanViewFlipper further down are separate required views,
      // and the absence of either one ends the block.
      id = R.id.personalLoanButtonsViewFlipper;
      ViewFlipper personalLoanButtonsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanButtonsViewFlipper == null) {
        break missingId;
      }

      id = R.id.personalLoanSimulationLinearLayout;
      LinearLayout personalLoanSimulationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationLinearLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanSimulationRepresentativeSampleInclude;
      View personalLoanSimulationRepresentativeSampleInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationRepresentativeSampleInclude == null) {
        break missingId;
      }
      PersonalLoanRepresentativeSampleBinding binding_personalLoanSimulationRepresentativeSampleInclude = PersonalLoanRepresentativeSampleBinding.bind(personalLoanSimulationRepresentativeSampleInclude);

      id = R.id.personalLoanSimulationResultDetailsInclude;
      View personalLoanSimulationResultDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationResultDetailsInclude == null) {
        break missingId;
      }
      PersonalLoanResultBinding binding_personalLoanSimulationResultDetailsInclude = PersonalLoanResultBinding.bind(personalLoanSimulationResultDetailsInclude);

      id = R.id.personalLoanSimulationResultHeaderInclude;
      View personalLoanSimulationResultHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationResultHeaderInclude == null) {
        break missingId;
      }
      // Uses PersonalLoanResult.bind rather than PersonalLoanResultBinding.bind, which matches the
      // declared type of the header field.
      PersonalLoanResult binding_personalLoanSimulationResultHeaderInclude = PersonalLoanResult.bind(personalLoanSimulationResultHeaderInclude);

      id = R.id.personalLoanViewFlipper;
      ViewFlipper personalLoanViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanViewFlipper == null) {
        break missingId;
      }

      // This is the last lookup; if only this progress bar is absent, every nested binding above
      // has already been built when the exception is thrown.
      id = R.id.personalLoanloadingProgressBar;
      ProgressBar personalLoanloadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanloadingProgressBar == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, with each nested binding passed instead of its
      // raw include view.
      return new PersonalLoanSimulationResultBinding((LinearLayout) rootView, binding_includeToolbar,
          binding_loanEligibleButtons, binding_loanNotEligibleButtons, loanNotEligibleMessage,
          personalLoanButtonsViewFlipper, personalLoanSimulationLinearLayout,
          binding_personalLoanSimulationRepresentativeSampleInclude,
          binding_personalLoanSimulationResultDetailsInclude,
          binding_personalLoanSimulationResultHeaderInclude, personalLoanViewFlipper,
          personalLoanloadingProgressBar);
    }
    // For example, a layout lacking loanNotEligibleMessage produces a message ending in
    // id/loanNotEligibleMessage, reached after the toolbar and both button bindings were built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
