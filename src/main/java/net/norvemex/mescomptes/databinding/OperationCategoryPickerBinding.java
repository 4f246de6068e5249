/*
 * Binds activity_operation_category_picker, a ConstraintLayout holding a RecyclerView and an
 * included toolbar wrapped as a ToolbarBinding. The inflate overloads build the tree and pass its
 * root to bind, which finds both children by id and throws a NullPointerException naming the first
 * one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OperationCategoryPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView operationCategoriesRv;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  public OperationCategoryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView operationCategoriesRv, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.operationCategoriesRv = operationCategoriesRv;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here with a manual add lets bind receive the inflated root; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_operation_category_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationCategoryPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The RecyclerView is checked before the toolbar, so when both are absent the message names
    // operationCategoriesRv.
    missingId: {
      id = R.id.operationCategoriesRv;
      RecyclerView operationCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (operationCategoriesRv == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include is turned into its own holder only after it has been found.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new OperationCategoryPickerBinding((ConstraintLayout) rootView,
          operationCategoriesRv, binding_toolbarInclude);
    }
    // Reports the failed id by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
