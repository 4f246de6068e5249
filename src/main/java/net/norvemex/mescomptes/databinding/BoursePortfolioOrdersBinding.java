/*
 * Binds the portfolio orders fragment layout, whose root is a ViewFlipper with an included error
 * block and the orders RecyclerView under it. bind finds the include and wraps it with
 * GlobalErrorMessageBinding, then finds the list, and throws a NullPointerException naming the
 * first id not found.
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

public final class BoursePortfolioOrdersBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Binding of the included error layout, found under includeBourseFragmentError rather than under
   * an id of its own.
   */
  @NonNull
  public final GlobalErrorMessageBinding includeError;

  @NonNull
  public final RecyclerView portfolioOrdersRecyclerView;

  /**
   * Same object as rootView; both fields refer to the one ViewFlipper.
   */
  @NonNull
  public final ViewFlipper flipper;

  public BoursePortfolioOrdersBinding(@NonNull ViewFlipper rootView,
      @NonNull GlobalErrorMessageBinding includeError,
      @NonNull RecyclerView portfolioOrdersRecyclerView, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.includeError = includeError;
    this.portfolioOrdersRecyclerView = portfolioOrdersRecyclerView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static BoursePortfolioOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bourse_portfolio_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoursePortfolioOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeBourseFragmentError;
      View includeBourseFragmentError = ViewBindings.findChildViewById(rootView, id);
      if (includeBourseFragmentError == null) {
        break missingId;
      }
      // The include's views are bound by GlobalErrorMessageBinding.bind on the found view before
      // the list lookup runs.
      GlobalErrorMessageBinding includeError = GlobalErrorMessageBinding.bind(includeBourseFragmentError);

      id = R.id.portfolioOrdersRecyclerView;
      RecyclerView portfolioOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioOrdersRecyclerView == null) {
        break missingId;
      }

      // The flipper is the root itself, so it is cast rather than searched for under the root, and
      // it adds no missing-id case.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new BoursePortfolioOrdersBinding((ViewFlipper) rootView, includeError,
          portfolioOrdersRecyclerView, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
