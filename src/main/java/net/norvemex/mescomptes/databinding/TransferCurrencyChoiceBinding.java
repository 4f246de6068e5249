/*
 * Binds the activity_transfer_currency_choice layout. bind looks up nine children of the
 * ConstraintLayout root by id: two RecyclerViews with their TextView labels, an included toolbar,
 * a ViewFlipper and three search-bar views. It returns them in one binding, with the toolbar as a
 * nested ToolbarBinding, or throws a NullPointerException naming the first id not found. inflate
 * and bind are the paths that check the views; the public constructor takes whatever it is given.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferCurrencyChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field names shorten their ids; this one comes from currencyChoiceAllCurrencyRecyclerView,
   * so match the layout by id.
   */
  @NonNull
  public final RecyclerView currencyAllRecyclerView;

  @NonNull
  public final TextView currencyAllTextView;

  @NonNull
  public final RecyclerView currencyRecommendedRecyclerView;

  @NonNull
  public final TextView currencyRecommendedTextView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * This comes from the layout id currencyChoiceViewFlipper.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final CardView searchBarView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  public TransferCurrencyChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView currencyAllRecyclerView, @NonNull TextView currencyAllTextView,
      @NonNull RecyclerView currencyRecommendedRecyclerView,
      @NonNull TextView currencyRecommendedTextView, @NonNull ToolbarBinding toolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull CardView searchBarView,
      @NonNull EditText searchEditText, @NonNull ImageView searchImageView) {
    this.rootView = rootView;
    this.currencyAllRecyclerView = currencyAllRecyclerView;
    this.currencyAllTextView = currencyAllTextView;
    this.currencyRecommendedRecyclerView = currencyRecommendedRecyclerView;
    this.currencyRecommendedTextView = currencyRecommendedTextView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.searchBarView = searchBarView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCurrencyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCurrencyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transfer_currency_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCurrencyChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both recycler views are missing, only
      // currencyChoiceAllCurrencyRecyclerView is named in the message.
      id = R.id.currencyChoiceAllCurrencyRecyclerView;
      RecyclerView currencyAllRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currencyAllRecyclerView == null) {
        break missingId;
      }

      id = R.id.currencyChoiceAllCurrencyTextView;
      TextView currencyAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyAllTextView == null) {
        break missingId;
      }

      id = R.id.currencyChoiceRecommendedRecyclerView;
      RecyclerView currencyRecommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currencyRecommendedRecyclerView == null) {
        break missingId;
      }

      id = R.id.currencyChoiceRecommendedTextView;
      TextView currencyRecommendedTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyRecommendedTextView == null) {
        break missingId;
      }

      id = R.id.currencyChoiceToolbar;
      View currencyChoiceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (currencyChoiceToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before the flipper and search views are looked up, so an
      // error inside it surfaces first.
      ToolbarBinding binding_currencyChoiceToolbar = ToolbarBinding.bind(currencyChoiceToolbar);

      id = R.id.currencyChoiceViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      CardView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The generic lookup is cast to EditText, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new TransferCurrencyChoiceBinding((ConstraintLayout) rootView, currencyAllRecyclerView,
          currencyAllTextView, currencyRecommendedRecyclerView, currencyRecommendedTextView,
          binding_currencyChoiceToolbar, viewFlipper, searchBarView, searchEditText,
          searchImageView);
    }
    // id holds the failing lookup; for example, it is R.id.searchImageView when only the search
    // icon is absent, and getResourceName turns it into the full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
