/*
 * Inflates and binds the card upgrade offers comparison screen. Its ConstraintLayout root holds a
 * progress bar, an unavailable-message text, a view flipper and two included layouts, wrapped in
 * CardUpgradeComparisonBinding and ToolbarBinding. inflate always inflates detached, optionally
 * adds the root to the parent, and hands the root to bind. bind resolves five ids in order, binds
 * each include as soon as it is found, and stops at the first missing id with an exception naming
 * it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeOffersComparisonActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding built from the included view, so the include's children are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final CardUpgradeComparisonBinding comparisonDetailInclude;

  @NonNull
  public final ProgressBar comparisonProgressBar;

  @NonNull
  public final TextView comparisonUnavailableText;

  @NonNull
  public final ViewFlipper comparisonViewFlipper;

  @NonNull
  public final ToolbarBinding toolbar;

  public CardUpgradeOffersComparisonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardUpgradeComparisonBinding comparisonDetailInclude,
      @NonNull ProgressBar comparisonProgressBar, @NonNull TextView comparisonUnavailableText,
      @NonNull ViewFlipper comparisonViewFlipper, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.comparisonDetailInclude = comparisonDetailInclude;
    this.comparisonProgressBar = comparisonProgressBar;
    this.comparisonUnavailableText = comparisonUnavailableText;
    this.comparisonViewFlipper = comparisonViewFlipper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeOffersComparisonActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is a convenience overload with no parent, so the view is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpgradeOffersComparisonActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This is always false; attachToParent is handled by the addView below, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.card_upgrade_offers_comparison_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeOffersComparisonActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.cardUpgradeOffersComparisonDetailInclude;
      View comparisonDetailInclude = ViewBindings.findChildViewById(rootView, id);
      if (comparisonDetailInclude == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a failure inside the include is raised before the
      // progress bar or any later id is checked.
      CardUpgradeComparisonBinding binding_comparisonDetailInclude = CardUpgradeComparisonBinding.bind(comparisonDetailInclude);

      id = R.id.cardUpgradeOffersComparisonProgressBar;
      ProgressBar comparisonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (comparisonProgressBar == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonUnavailableTextView;
      TextView comparisonUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (comparisonUnavailableText == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonViewFlipper;
      ViewFlipper comparisonViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (comparisonViewFlipper == null) {
        break missingId;
      }

      // The toolbar is checked last, so a screen missing both the flipper and the toolbar reports
      // only the flipper's id.
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root, and every other argument has already passed its
      // null check.
      return new CardUpgradeOffersComparisonActivityBinding((ConstraintLayout) rootView,
          binding_comparisonDetailInclude, comparisonProgressBar, comparisonUnavailableText,
          comparisonViewFlipper, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
