/*
 * Binds the beneficiary dropdown list layout, whose root is a ConstraintLayout holding a close
 * icon, a search bar with its text field and icon, a ViewFlipper, a RecyclerView and an included
 * toolbar. inflate builds the tree and calls bind, which checks seven children in a fixed order
 * and throws on the first one missing. The resulting object keeps final references to them for the
 * caller.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryDropdownListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView dropdownListCloseImageView;

  @NonNull
  public final RecyclerView dropdownListRecyclerView;

  /**
   * Bound to the layout id dropdownListSearchEditText, not searchEditText.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  /**
   * Binding of the layout included under the id dropdownListToolbar, not a single view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final CardView searchBarView;

  /**
   * Performs no checks; bind calls it only after confirming each child exists.
   */
  public BeneficiaryDropdownListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownListCloseImageView,
      @NonNull RecyclerView dropdownListRecyclerView, @NonNull EditText searchEditText,
      @NonNull ImageView searchImageView, @NonNull ToolbarBinding toolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull CardView searchBarView) {
    this.root = rootView;
    this.dropdownListCloseImageView = dropdownListCloseImageView;
    this.dropdownListRecyclerView = dropdownListRecyclerView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.searchBarView = searchBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BeneficiaryDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither sets a parent nor attaches, so the root's layout_ attributes are not applied until a
    // caller adds it with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so bind can cast it; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_beneficiary_data_dropdown_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryDropdownListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out here with id set to the missing view's id, which the code
    // after the block reports.
    missingId: {
      id = R.id.dropdownListCloseImageView;
      ImageView dropdownListCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListCloseImageView == null) {
        break missingId;
      }

      id = R.id.dropdownListRecyclerView;
      RecyclerView dropdownListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dropdownListSearchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.dropdownListSearchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.dropdownListToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is checked for presence here; its own children are checked inside
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.dropdownListViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      CardView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all seven lookups pass.
      return new BeneficiaryDropdownListBinding((ConstraintLayout) rootView,
          dropdownListCloseImageView, dropdownListRecyclerView, searchEditText, searchImageView,
          binding_toolbar, viewFlipper, searchBarView);
    }
    // Only the first missing id in check order is named; for example, if both the ViewFlipper and
    // searchBarView are absent, the message names dropdownListViewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
