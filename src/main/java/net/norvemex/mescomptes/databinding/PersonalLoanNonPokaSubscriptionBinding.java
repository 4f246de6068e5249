/*
 * Binds the personal_loan_non_poka_subscription_activity layout, a LinearLayout root holding a
 * fragment container frame and two included sub-layouts. inflate builds the tree and passes it to
 * bind. bind checks the container, then the step header and toolbar includes, binding each include
 * through its own bind method. A NullPointerException names the first required id not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanNonPokaSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A direct FrameLayout child, typed so that it can be used without further lookups.
   */
  @NonNull
  public final FrameLayout personalLoanNonPokaSubscriptionFragmentContainer;

  /**
   * Wraps the include under R.id.personalLoanNonPokaSubscriptionIncludeStepTrainHeader; its inner
   * views come from StepBinding.bind.
   */
  @NonNull
  public final StepBinding personalLoanNonPokaSubscriptionIncludeStepTrainHeader;

  @NonNull
  public final ToolbarBinding personalLoanNonPokaSubscriptionIncludeToolbar;

  /**
   * The parameter order matches the field order: container, step header binding, toolbar binding.
   */
  public PersonalLoanNonPokaSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout personalLoanNonPokaSubscriptionFragmentContainer,
      @NonNull StepBinding personalLoanNonPokaSubscriptionIncludeStepTrainHeader,
      @NonNull ToolbarBinding personalLoanNonPokaSubscriptionIncludeToolbar) {
    this.rootView = rootView;
    this.personalLoanNonPokaSubscriptionFragmentContainer = personalLoanNonPokaSubscriptionFragmentContainer;
    this.personalLoanNonPokaSubscriptionIncludeStepTrainHeader = personalLoanNonPokaSubscriptionIncludeStepTrainHeader;
    this.personalLoanNonPokaSubscriptionIncludeToolbar = personalLoanNonPokaSubscriptionIncludeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanNonPokaSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only shapes layout params; attachment is
    // the explicit step below.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_subscription_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break carries the failing id out to the throw.
    missingId: {
      id = R.id.personalLoanNonPokaSubscriptionFragmentContainer;
      FrameLayout personalLoanNonPokaSubscriptionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSubscriptionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaSubscriptionIncludeStepTrainHeader;
      View personalLoanNonPokaSubscriptionIncludeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSubscriptionIncludeStepTrainHeader == null) {
        break missingId;
      }
      // StepBinding.bind runs before the toolbar lookup, so a failure inside the step header
      // surfaces before the toolbar is checked.
      StepBinding binding_personalLoanNonPokaSubscriptionIncludeStepTrainHeader = StepBinding.bind(personalLoanNonPokaSubscriptionIncludeStepTrainHeader);

      id = R.id.personalLoanNonPokaSubscriptionIncludeToolbar;
      View personalLoanNonPokaSubscriptionIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSubscriptionIncludeToolbar == null) {
        break missingId;
      }
      // The last nested bind; once it completes, all required views have been found.
      ToolbarBinding binding_personalLoanNonPokaSubscriptionIncludeToolbar = ToolbarBinding.bind(personalLoanNonPokaSubscriptionIncludeToolbar);

      // The cast requires the inflated root to be a LinearLayout.
      return new PersonalLoanNonPokaSubscriptionBinding((LinearLayout) rootView,
          personalLoanNonPokaSubscriptionFragmentContainer,
          binding_personalLoanNonPokaSubscriptionIncludeStepTrainHeader,
          binding_personalLoanNonPokaSubscriptionIncludeToolbar);
    }
    // Reports the first missing id by resource name, for example one ending in
    // id/personalLoanNonPokaSubscriptionIncludeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
