/*
 * Inflates the cancel-order init screen and binds its ConstraintLayout root, a view flipper and
 * two included sub-layouts, each wrapped in its own binding. bind checks the children in a fixed
 * order. Each included view is found as a plain View and passed to its binding's bind before the
 * next lookup, so any exception from a nested bind surfaces before later ids are checked. The
 * one-argument inflate produces a detached view with no parent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BourseActivityCancelOrderInitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OrderConfirmationBinding cancelOrderInclude;

  @NonNull
  public final ToolbarBinding cancelOrderInitToolbar;

  @NonNull
  public final ViewFlipper rootViewFlipper;

  public BourseActivityCancelOrderInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderConfirmationBinding cancelOrderInclude,
      @NonNull ToolbarBinding cancelOrderInitToolbar, @NonNull ViewFlipper rootViewFlipper) {
    this.rootView = rootView;
    this.cancelOrderInclude = cancelOrderInclude;
    this.cancelOrderInitToolbar = cancelOrderInitToolbar;
    this.rootViewFlipper = rootViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BourseActivityCancelOrderInitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, nothing is attached and no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BourseActivityCancelOrderInitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below handles attachToParent, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.bourse_activity_cancel_order_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BourseActivityCancelOrderInitBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.cancelOrderInclude;
      // This is found as a plain View because it is handed whole to OrderConfirmationBinding.bind,
      // which builds a nested binding from it.
      View cancelOrderInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderInclude == null) {
        break missingId;
      }
      // This runs before the toolbar lookup, so if the nested bind throws, neither the toolbar nor
      // the flipper is ever checked.
      OrderConfirmationBinding binding_cancelOrderInclude = OrderConfirmationBinding.bind(cancelOrderInclude);

      id = R.id.cancelOrderInitToolbar;
      View cancelOrderInitToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderInitToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_cancelOrderInitToolbar = ToolbarBinding.bind(cancelOrderInitToolbar);

      // The field is named rootViewFlipper but is found by this id, and only the id decides which
      // view is returned.
      id = R.id.cancelOrderRootViewFlipper;
      ViewFlipper rootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFlipper == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new BourseActivityCancelOrderInitBinding((ConstraintLayout) rootView,
          binding_cancelOrderInclude, binding_cancelOrderInitToolbar, rootViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
