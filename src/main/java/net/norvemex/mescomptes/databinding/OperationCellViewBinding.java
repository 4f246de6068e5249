/*
 * Binds cellview_operation, a FrameLayout row holding a LinearLayout container, an included
 * operation item and a Papernest text block. bind checks the three views in that order and wraps
 * the include in its own OperationItemBinding as soon as it is found. It throws with the first
 * missing ID. Only the three-argument inflate is offered, so callers always state the parent and
 * whether to attach.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of cellview_operation: the operation row of the operations list, its included operation
 * item and the Papernest block under it.
 */
public final class OperationCellViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OperationItemBinding operationCellInclude;

  @NonNull
  public final TextView operationCellPapernestBlockTextView;

  public OperationCellViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull OperationItemBinding operationCellInclude,
      @NonNull TextView operationCellPapernestBlockTextView) {
    this.rootView = rootView;
    this.container = container;
    this.operationCellInclude = operationCellInclude;
    this.operationCellPapernestBlockTextView = operationCellPapernestBlockTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cellview_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationCellViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error below, with id still set to that view's
    // resource ID.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.operationCellInclude;
      View operationCellInclude = ViewBindings.findChildViewById(rootView, id);
      if (operationCellInclude == null) {
        break missingId;
      }
      // The nested bind checks the include's own children now, so a fault there throws before the
      // Papernest text view is searched.
      OperationItemBinding binding_operationCellInclude = OperationItemBinding.bind(operationCellInclude);

      // The resource ID here is in snake case while the field is in camel case, so renaming either
      // one needs the other kept in step by hand.
      id = R.id.operation_cell_papernest_block_text_view;
      TextView operationCellPapernestBlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationCellPapernestBlockTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException after all three lookups succeed.
      return new OperationCellViewBinding((FrameLayout) rootView, container,
          binding_operationCellInclude, operationCellPapernestBlockTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
