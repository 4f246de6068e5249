/*
 * Binds one category item row under a ConstraintLayout root: an icon, a name and an image used for
 * showing sub-categories. Only the three-argument inflate exists, so every caller passes a parent,
 * possibly null, and says whether to attach. bind checks the three children in declaration order.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CategoryPickerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView showSubCategoriesButton;

  public CategoryPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName,
      @NonNull ImageView showSubCategoriesButton) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.showSubCategoriesButton = showSubCategoriesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller gets the root unattached, carrying layout parameters
    // from parent when one is given.
    View root = inflater.inflate(R.layout.operation_category_picker_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then name, then button; the first one missing ends the block with id set
    // to its ID.
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.showSubCategoriesButton;
      ImageView showSubCategoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (showSubCategoriesButton == null) {
        break missingId;
      }

      // All three children were found before this point; the root must be a ConstraintLayout for
      // the cast.
      return new CategoryPickerItemBinding((ConstraintLayout) rootView, categoryIcon, categoryName,
          showSubCategoriesButton);
    }
    // Reached only through a break, so id is the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
