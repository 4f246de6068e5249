/*
 * Binds the cashback partner search layout: a search field, a partner list, a no-result text, a
 * ViewFlipper and two included layouts, one for an error state and one for the toolbar. inflate
 * builds the tree from the layout resource and passes it to bind, which checks each child in turn
 * and wraps each include in its own binding type before building the result. A missing child stops
 * bind with an exception that names its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackSearchPartnersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView partnersRecyclerView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final SearchView searchView;

  /**
   * Binding of the layout included under the id includeCashbackError; its inner views are reached
   * through this object.
   */
  @NonNull
  public final CashbackErrorBinding includeCashbackError;

  /**
   * Binding of the layout included under the id includeToolbar.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores references without checks; non-null values are ensured by bind, not here.
   */
  public CashbackSearchPartnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partnersRecyclerView, @NonNull TextView noResultTextView,
      @NonNull SearchView searchView, @NonNull CashbackErrorBinding includeCashbackError,
      @NonNull ToolbarBinding includeToolbar, @NonNull ViewFlipper viewFlipper) {
    this.root = rootView;
    this.partnersRecyclerView = partnersRecyclerView;
    this.noResultTextView = noResultTextView;
    this.searchView = searchView;
    this.includeCashbackError = includeCashbackError;
    this.includeToolbar = includeToolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashbackSearchPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSearchPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts;
    // the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_cashback_search_partners_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSearchPartnersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this block with id holding the missing id for the error message
    // below.
    missingId: {
      // Field names are shorter than the layout ids, e.g. partnersRecyclerView is found by
      // cashbackPartnersRecyclerView.
      id = R.id.cashbackPartnersRecyclerView;
      RecyclerView partnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partnersRecyclerView == null) {
        break missingId;
      }

      id = R.id.cashbackSearchPartnersNoResultTextView;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.cashbackSearchPartnersSearchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.includeCashbackError;
      View includeCashbackError = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackError == null) {
        break missingId;
      }
      // The error binding is built before the toolbar is looked up, so a missing includeToolbar
      // still throws and this binding is dropped with the rest.
      CashbackErrorBinding binding_includeCashbackError = CashbackErrorBinding.bind(includeCashbackError);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.partnersViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new CashbackSearchPartnersBinding((ConstraintLayout) rootView, partnersRecyclerView,
          noResultTextView, searchView, binding_includeCashbackError, binding_includeToolbar,
          viewFlipper);
    }
    // The message names the first missing id in check order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
