/*
 * Gives typed access to the views of the portfolio movement layout, whose root is a ViewFlipper.
 * inflate creates the layout without attaching it, optionally adds it to the parent, and passes
 * the root to bind. bind looks up each required child by ID in a fixed order and wraps the
 * included error layout in its own BourseErrorBinding. It then either returns a binding holding
 * final references or throws a NullPointerException naming the first ID it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code fragment_bourse_portfolio_movement.xml}
 */
public final class BoursePortfolioMovementBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final BourseErrorBinding includeBourseFragmentError;

  @NonNull
  public final RecyclerView portfolioMovementRecyclerView;

  /**
   * Refers to the same ViewFlipper instance as rootView, because bind passes the cast root for
   * both constructor arguments.
   */
  @NonNull
  public final ViewFlipper portfolioMovementViewFlipper;

  public BoursePortfolioMovementBinding(@NonNull ViewFlipper rootView,
      @NonNull BourseErrorBinding includeBourseFragmentError,
      @NonNull RecyclerView portfolioMovementRecyclerView,
      @NonNull ViewFlipper portfolioMovementViewFlipper) {
    this.rootView = rootView;
    this.includeBourseFragmentError = includeBourseFragmentError;
    this.portfolioMovementRecyclerView = portfolioMovementRecyclerView;
    this.portfolioMovementViewFlipper = portfolioMovementViewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static BoursePortfolioMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching is
    // done by addView below. When attachToParent is true, parent must therefore be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bourse_portfolio_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoursePortfolioMovementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming exactly the view that was absent, which the code after the block reports.
    missingId: {
      id = R.id.includeBourseFragmentError;
      View includeBourseFragmentError = ViewBindings.findChildViewById(rootView, id);
      if (includeBourseFragmentError == null) {
        break missingId;
      }
      // The included view's contents are bound through BourseErrorBinding.bind before the recycler
      // view is looked up, so that call runs even if a later ID turns out to be missing.
      BourseErrorBinding binding_includeBourseFragmentError = BourseErrorBinding.bind(includeBourseFragmentError);

      id = R.id.portfolioMovementRecyclerView;
      RecyclerView portfolioMovementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioMovementRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here instead of the missing-view exception.
      ViewFlipper portfolioMovementViewFlipper = (ViewFlipper) rootView;

      return new BoursePortfolioMovementBinding(portfolioMovementViewFlipper,
          binding_includeBourseFragmentError, portfolioMovementRecyclerView,
          portfolioMovementViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
