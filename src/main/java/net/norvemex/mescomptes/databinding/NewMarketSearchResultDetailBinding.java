/*
 * Provides typed fields for the activity_new_market_search_result_detail layout, rooted in a
 * ConstraintLayout. inflate creates the layout and forwards its root to bind. bind finds four
 * children by id, wraps the included toolbar in a ToolbarBinding, and throws with the id's
 * resource name at the first child it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewMarketSearchResultDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView searchTextView;

  /**
   * Bound from the child whose id is R.id.toolbar_search; the id keeps the underscore while the
   * field uses camel case.
   */
  @NonNull
  public final ToolbarBinding toolbarSearch;

  public NewMarketSearchResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numberTextView, @NonNull RecyclerView resultRecyclerView,
      @NonNull TextView searchTextView, @NonNull ToolbarBinding toolbarSearch) {
    this.rootView = rootView;
    this.numberTextView = numberTextView;
    this.resultRecyclerView = resultRecyclerView;
    this.searchTextView = searchTextView;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMarketSearchResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMarketSearchResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the layout root; passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_market_search_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketSearchResultDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the id being looked up, so after a break it identifies the missing view; a
    // full pass returns from inside the block.
    missingId: {
      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarSearch = ToolbarBinding.bind(toolbarSearch);

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // exception.
      return new NewMarketSearchResultDetailBinding((ConstraintLayout) rootView, numberTextView,
          resultRecyclerView, searchTextView, binding_toolbarSearch);
    }
    // Example: a layout lacking toolbar_search passes three lookups and fails the fourth,
    // producing a message ending in id/toolbar_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
