/*
 * Gives typed access to the views of R.layout.activity_new_market_search. inflate builds the tree
 * and calls bind. bind finds the progress bar, results list, search field, toolbar include and
 * view flipper, and then constructs the binding. If any of the five is missing, construction stops
 * and a NullPointerException names it, so a returned instance always has every field set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewMarketSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView newMarketSearchRecyclerView;

  @NonNull
  public final SearchView newMarketSearchView;

  @NonNull
  public final ToolbarBinding toolbarSearch;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor performs no checks of its own; instances made outside bind can carry whatever
   * references the caller supplies.
   */
  public NewMarketSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView newMarketSearchRecyclerView, @NonNull SearchView newMarketSearchView,
      @NonNull ToolbarBinding toolbarSearch, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.newMarketSearchRecyclerView = newMarketSearchRecyclerView;
    this.newMarketSearchView = newMarketSearchView;
    this.toolbarSearch = toolbarSearch;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMarketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout parameters, but attachment happens separately
   * through addView. An attachToParent of true therefore needs a non-null parent.
   */
  @NonNull
  public static NewMarketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_market_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. After a break, the code below reads id to name the missing
    // view; without that ordering the message would name the wrong view.
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.newMarketSearchRecyclerView;
      RecyclerView newMarketSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newMarketSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.newMarketSearchView;
      SearchView newMarketSearchView = ViewBindings.findChildViewById(rootView, id);
      if (newMarketSearchView == null) {
        break missingId;
      }

      // The layout id toolbar_search maps to the field toolbarSearch. This include is found as a
      // View and wrapped by ToolbarBinding.bind.
      id = R.id.toolbar_search;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarSearch = ToolbarBinding.bind(toolbarSearch);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new NewMarketSearchBinding((ConstraintLayout) rootView, loadingProgressBar,
          newMarketSearchRecyclerView, newMarketSearchView, binding_toolbarSearch, viewFlipper);
    }
    // Converts the failed numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
