/*
 * Gives typed access to R.layout.activity_additional_data_dropdown_list: a ConstraintLayout root
 * holding a close image, a RecyclerView, a search EditText with its image, a ViewFlipper, a
 * CardView search bar and an included toolbar. inflate builds the tree detached, adds it to a
 * parent on request, and passes it to bind. bind checks the seven children in alphabetical order
 * of id and stops at the first absent one. The included toolbar is found as a plain View and
 * wrapped through ToolbarBinding.bind, so that field holds a nested binding rather than a view.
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

public final class DropdownListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownListCloseImage;

  @NonNull
  public final RecyclerView dropdownListRecycler;

  @NonNull
  public final EditText dropdownListSearchEdit;

  @NonNull
  public final ImageView dropdownListSearchImage;

  /**
   * A nested binding built during bind from the view with id dropdownListToolbar. bind treats the
   * toolbar as required, so this is never null when created there.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper dropdownListFlipper;

  @NonNull
  public final CardView searchBar;

  /**
   * Arguments are positional, and the close and search images are both ImageViews, so swapping
   * them compiles and silently exchanges the two fields.
   */
  public DropdownListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownListCloseImage, @NonNull RecyclerView dropdownListRecycler,
      @NonNull EditText dropdownListSearchEdit, @NonNull ImageView dropdownListSearchImage,
      @NonNull ToolbarBinding toolbar, @NonNull ViewFlipper dropdownListFlipper,
      @NonNull CardView searchBar) {
    this.rootView = rootView;
    this.dropdownListCloseImage = dropdownListCloseImage;
    this.dropdownListRecycler = dropdownListRecycler;
    this.dropdownListSearchEdit = dropdownListSearchEdit;
    this.dropdownListSearchImage = dropdownListSearchImage;
    this.toolbar = toolbar;
    this.dropdownListFlipper = dropdownListFlipper;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the detached root. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_additional_data_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.dropdownListCloseImageView;
      ImageView dropdownListCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListCloseImage == null) {
        break missingId;
      }

      id = R.id.dropdownListRecyclerView;
      RecyclerView dropdownListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListRecycler == null) {
        break missingId;
      }

      id = R.id.dropdownListSearchEditText;
      EditText dropdownListSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListSearchEdit == null) {
        break missingId;
      }

      id = R.id.dropdownListSearchImageView;
      ImageView dropdownListSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListSearchImage == null) {
        break missingId;
      }

      id = R.id.dropdownListToolbar;
      // The wrapping into ToolbarBinding happens only after this null check, so
      // ToolbarBinding.bind never receives null from here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If ToolbarBinding.bind throws, the exception leaves this method directly and does not go
      // through the missing-view message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.dropdownListViewFlipper;
      ViewFlipper dropdownListFlipper = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListFlipper == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new DropdownListBinding((ConstraintLayout) rootView, dropdownListCloseImage,
          dropdownListRecycler, dropdownListSearchEdit, dropdownListSearchImage,
          binding_toolbar, dropdownListFlipper, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
