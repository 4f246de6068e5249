/*
 * Binds the card_upgrade_activity layout: a ConstraintLayout root holding a fragment container and
 * two included layouts, a step header and a toolbar. bind looks up the three children by id in a
 * fixed order and turns each include into its own nested binding as soon as it is found. It stops
 * at the first absent one with an exception naming its resource. inflate is the entry point when
 * no view exists yet; bind alone serves a view inflated elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeActivityBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FragmentContainerView cardUpgradeFragmentContainer;

  /**
   * Nested binding built from the view with id includeCardUpgradeStepTrainHeader; the field name
   * differs from the id.
   */
  @NonNull public final StepBinding stepTrainHeader;

  /**
   * Nested binding built from the view with id includeToolbar.
   */
  @NonNull public final ToolbarBinding toolbar;

  public CardUpgradeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView cardUpgradeFragmentContainer,
      @NonNull StepBinding stepTrainHeader, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cardUpgradeFragmentContainer = cardUpgradeFragmentContainer;
    this.stepTrainHeader = stepTrainHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is built detached and the root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_upgrade_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardUpgradeFragmentContainer;
      FragmentContainerView cardUpgradeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeFragmentContainer == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so a break leaves it on the view that was
      // missing; e.g. with the container present but the header absent, the error names
      // includeCardUpgradeStepTrainHeader.
      id = R.id.includeCardUpgradeStepTrainHeader;
      View includeCardUpgradeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeCardUpgradeStepTrainHeader == null) {
        break missingId;
      }
      // Nested bind runs right away, so a failure inside the header layout throws before the
      // toolbar is checked.
      StepBinding stepTrainHeader = StepBinding.bind(includeCardUpgradeStepTrainHeader);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      // The root is cast last, only once all three children were found.
      return new CardUpgradeActivityBinding((ConstraintLayout) rootView,
          cardUpgradeFragmentContainer, stepTrainHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
