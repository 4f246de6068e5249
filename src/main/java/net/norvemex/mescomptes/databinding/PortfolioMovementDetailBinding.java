/*
 * Binds the portfolio movement detail screen: a ConstraintLayout root holding a ViewFlipper and
 * two included layouts, the movement detail content and the toolbar. bind resolves the content
 * include, then the toolbar include, then the flipper, turning each include's root into its own
 * binding object. The first child not found ends the search with an exception naming its ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds references to the views of the activity_portfolio_movement_detail layout.
 */
public final class PortfolioMovementDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound through MovementDetailContentBinding, so the detail content's inner views are reached
   * via this object.
   */
  @NonNull
  public final MovementDetailContentBinding includeMovementDetailContent;

  @NonNull
  public final ToolbarBinding movementDetailToolbar;

  @NonNull
  public final ViewFlipper portfolioDetailViewFlipper;

  public PortfolioMovementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovementDetailContentBinding includeMovementDetailContent,
      @NonNull ToolbarBinding movementDetailToolbar,
      @NonNull ViewFlipper portfolioDetailViewFlipper) {
    this.rootView = rootView;
    this.includeMovementDetailContent = includeMovementDetailContent;
    this.movementDetailToolbar = movementDetailToolbar;
    this.portfolioDetailViewFlipper = portfolioDetailViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioMovementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioMovementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_portfolio_movement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioMovementDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeMovementDetailContent;
      View includeMovementDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (includeMovementDetailContent == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so a view missing inside the content
      // include fails first, with that include's own message.
      MovementDetailContentBinding binding_includeMovementDetailContent = MovementDetailContentBinding.bind(includeMovementDetailContent);

      id = R.id.movementDetailToolbar;
      View movementDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (movementDetailToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_movementDetailToolbar = ToolbarBinding.bind(movementDetailToolbar);

      id = R.id.portfolioDetailViewFlipper;
      ViewFlipper portfolioDetailViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (portfolioDetailViewFlipper == null) {
        break missingId;
      }

      // All three lookups passed; the cast needs a ConstraintLayout root, else a
      // ClassCastException is thrown.
      return new PortfolioMovementDetailBinding((ConstraintLayout) rootView,
          binding_includeMovementDetailContent, binding_movementDetailToolbar,
          portfolioDetailViewFlipper);
    }
    // Converts the last assigned id into its resource name, e.g. one ending in
    // id/portfolioDetailViewFlipper when only the flipper is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
