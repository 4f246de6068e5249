/*
 * Gives typed access to the cellview_operation_donut layout: a FrameLayout root, an inner
 * FrameLayout and an included operation cell wrapped in an OperationItemBinding. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the layout and
 * hands the root to bind, which resolves both IDs and either returns the binding or throws, naming
 * the missing one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OperationDonutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds a binding for the included cell rather than the bare view, so the cell's children are
   * reached through OperationItemBinding's fields.
   */
  @NonNull
  public final OperationItemBinding operationCellInclude;

  @NonNull
  public final FrameLayout operationLayout;

  public OperationDonutBinding(@NonNull FrameLayout rootView,
      @NonNull OperationItemBinding operationCellInclude, @NonNull FrameLayout operationLayout) {
    this.rootView = rootView;
    this.operationCellInclude = operationCellInclude;
    this.operationLayout = operationLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationDonutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operationCellInclude;
      View operationCellInclude = ViewBindings.findChildViewById(rootView, id);
      if (operationCellInclude == null) {
        break missingId;
      }
      // The included cell is bound as soon as it is found, so anything OperationItemBinding.bind
      // throws surfaces before operation_layout is checked.
      OperationItemBinding binding_operationCellInclude = OperationItemBinding.bind(operationCellInclude);

      // The field operationLayout is filled from the ID operation_layout; the names differ only in
      // form.
      id = R.id.operation_layout;
      FrameLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout rather than looked up, so a root of another class fails
      // here with a ClassCastException.
      return new OperationDonutBinding((FrameLayout) rootView, binding_operationCellInclude,
          operationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OperationDonutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing is attached and no parent layout
    // parameters apply; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationDonutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.cellview_operation_donut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
