/*
 * Binds the activity_operation_sub_category_picker layout: a ConstraintLayout holding a
 * RecyclerView and an included toolbar. inflate creates the tree and bind looks up the list, then
 * the toolbar include, which it wraps with ToolbarBinding.bind. A missing child ends bind with a
 * NullPointerException naming its ID.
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

public final class OperationSubCategoryPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first, so when both children are missing the error names operationSubCategoriesRv.
   */
  @NonNull
  public final RecyclerView operationSubCategoriesRv;

  /**
   * A ToolbarBinding built from the view under the toolbarInclude ID, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  public OperationSubCategoryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView operationSubCategoriesRv, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.operationSubCategoriesRv = operationSubCategoriesRv;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationSubCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationSubCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_operation_sub_category_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationSubCategoryPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.operationSubCategoriesRv;
      RecyclerView operationSubCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (operationSubCategoriesRv == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The included view is the root for ToolbarBinding.bind, whose lookups run under it.
      ToolbarBinding toolbarIncludeBinding = ToolbarBinding.bind(toolbarInclude);

      // The root is cast only after both children are found. A non-ConstraintLayout root throws
      // ClassCastException.
      return new OperationSubCategoryPickerBinding((ConstraintLayout) rootView,
          operationSubCategoriesRv, toolbarIncludeBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
