/*
 * Binds the views of one inflated layout to typed fields, so callers reach the toolbar, search
 * bar, list and flipper without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child in a fixed order and stores all of
 * them in a new instance whose fields are final. If any required child is absent, bind throws a
 * NullPointerException naming the resource of the first id that failed, so no partly filled
 * binding is ever returned.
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

public final class AddInternationalBeneficiaryChoicesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView choicesNotFoundTextView;

  @NonNull
  public final RecyclerView beneficiaryChoicesRecyclerView;

  /**
   * A nested binding built from the included toolbar view rather than the view itself, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final CardView searchBarChoicesView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  public AddInternationalBeneficiaryChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choicesNotFoundTextView, @NonNull RecyclerView beneficiaryChoicesRecyclerView, @NonNull ToolbarBinding toolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull CardView searchBarChoicesView, @NonNull EditText searchEditText,
      @NonNull ImageView searchImageView) {
    this.rootView = rootView;
    this.choicesNotFoundTextView = choicesNotFoundTextView;
    this.beneficiaryChoicesRecyclerView = beneficiaryChoicesRecyclerView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.searchBarChoicesView = searchBarChoicesView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddInternationalBeneficiaryChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInternationalBeneficiaryChoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards. A given parent still supplies
    // layout parameters for the root, and bind runs on the same root whether or not it was
    // attached. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_international_beneficiary_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddInternationalBeneficiaryChoicesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves id holding
    // that value, so the message after the block names exactly the missing view.
    int id;
    missingId: {
      id = R.id.choicesNotFound;
      // A null result means no child with this id was found. The same check follows every required
      // lookup below, and the first one that fails ends the search.
      TextView choicesNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (choicesNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.internationalBeneficiaryChoicesRecyclerView;
      RecyclerView beneficiaryChoicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryChoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.internationalBeneficiaryChoicesToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after its null check, so the nested binding always receives a real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.internationalBeneficiaryChoicesViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.searchBarChoicesView;
      CardView searchBarChoicesView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarChoicesView == null) {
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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AddInternationalBeneficiaryChoicesBinding((ConstraintLayout) rootView, choicesNotFoundTextView,
          beneficiaryChoicesRecyclerView, binding_toolbar, viewFlipper, searchBarChoicesView, searchEditText, searchImageView);
    }
    // Runs only after a break, and turns the numeric id of the failed lookup into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
