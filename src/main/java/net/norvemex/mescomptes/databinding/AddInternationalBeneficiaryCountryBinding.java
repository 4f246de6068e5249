/*
 * Gives typed access to the views of the layout
 * R.layout.activity_add_international_beneficiary_country, so callers reach them without repeated
 * lookups. inflate builds that layout and passes the root to bind. bind looks up each child by id,
 * wraps the included toolbar in a ToolbarBinding and constructs the instance. Four views are
 * fetched without a null check and may be null. The other six are required, and bind throws as
 * soon as one of them is missing. All fields are final and are set once in the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("ConstantConditions")
public final class AddInternationalBeneficiaryCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nullable because bind accepts a layout without this view, so callers must check for null
   * before use; the same holds for countryNotFound, guideline and guideline2.
   */
  @Nullable
  public final ImageView closeImageView;

  @Nullable
  public final TextView countryNotFound;

  @NonNull
  public final RecyclerView internationalBeneficiaryCountriesRecyclerView;

  @NonNull
  public final ViewFlipper internationalBeneficiaryCountriesViewFlipper;

  /**
   * Held as a binding for the included toolbar layout rather than as a raw view, so the toolbar's
   * inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding internationalBeneficiaryCountryToolbar;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final CardView searchBarView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  /**
   * Parameter order differs from field order: the two Guidelines come third and fourth, before the
   * RecyclerView, so positional callers must follow this parameter list, not the field list.
   */
  public AddInternationalBeneficiaryCountryBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView closeImageView, @Nullable TextView countryNotFound,
      @Nullable Guideline guideline, @Nullable Guideline guideline2,
      @NonNull RecyclerView internationalBeneficiaryCountriesRecyclerView,
      @NonNull ViewFlipper internationalBeneficiaryCountriesViewFlipper,
      @NonNull ToolbarBinding internationalBeneficiaryCountryToolbar, @NonNull CardView searchBarView,
      @NonNull EditText searchEditText, @NonNull ImageView searchImageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.countryNotFound = countryNotFound;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.internationalBeneficiaryCountriesRecyclerView = internationalBeneficiaryCountriesRecyclerView;
    this.internationalBeneficiaryCountriesViewFlipper = internationalBeneficiaryCountriesViewFlipper;
    this.internationalBeneficiaryCountryToolbar = internationalBeneficiaryCountryToolbar;
    this.searchBarView = searchBarView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; placing it is left to the caller.
   */
  @NonNull
  public static AddInternationalBeneficiaryCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInternationalBeneficiaryCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build LayoutParams
    // while the add is done explicitly below; with attachToParent true, the view becomes a child
    // of parent exactly once.
    View root = inflater.inflate(R.layout.activity_add_international_beneficiary_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddInternationalBeneficiaryCountryBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress; when a required view is absent, the block is left
    // with id still naming that view, and the code after the block reports it.
    int id;
    // The labeled block is the single exit for failures: each missing required view breaks out of
    // it, while success returns from inside, so the lines after it run only on failure.
    missingId: {
      // Optional views: they may be absent, so they are not checked for null.
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
      TextView countryNotFound = ViewBindings.findChildViewById(rootView, R.id.countryNotFound);
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      // Required lookups run in this order, so when several are missing the exception names the
      // first one; for example, with both the RecyclerView and searchEditText absent, the message
      // names internationalBeneficiaryCountriesRecyclerView.
      id = R.id.internationalBeneficiaryCountriesRecyclerView;
      RecyclerView internationalBeneficiaryCountriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (internationalBeneficiaryCountriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.internationalBeneficiaryCountriesViewFlipper;
      ViewFlipper internationalBeneficiaryCountriesViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (internationalBeneficiaryCountriesViewFlipper == null) {
        break missingId;
      }

      id = R.id.internationalBeneficiaryCountryToolbar;
      View internationalBeneficiaryCountryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (internationalBeneficiaryCountryToolbar == null) {
        break missingId;
      }
      // Runs only after the included view is found, and the toolbar's own binding is built before
      // the search bar lookups run.
      ToolbarBinding internationalBeneficiaryCountryToolbarBinding = ToolbarBinding.bind(internationalBeneficiaryCountryToolbar);

      id = R.id.searchBarView;
      CardView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new AddInternationalBeneficiaryCountryBinding((ConstraintLayout) rootView,
          closeImageView, countryNotFound, guideline, guideline2,
          internationalBeneficiaryCountriesRecyclerView, internationalBeneficiaryCountriesViewFlipper,
          internationalBeneficiaryCountryToolbarBinding, searchBarView, searchEditText,
          searchImageView);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the view, for example ending in id/searchEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
