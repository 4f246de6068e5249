/*
 * Binds the activity_order_summary layout: a ConstraintLayout root holding a ViewFlipper and two
 * included sections, an order summary wrapped in StockOrderSummaryBinding and a toolbar wrapped in
 * ToolbarBinding. inflate hands the root to bind, which resolves the three ids in order and
 * throws, naming the first one that is missing.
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

public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a nested binding, so the summary's own children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final StockOrderSummaryBinding includeOrderSummary;

  @NonNull
  public final ViewFlipper orderSummaryRootViewFlipper;

  @NonNull
  public final ToolbarBinding orderSummaryToolbar;

  public OrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockOrderSummaryBinding includeOrderSummary,
      @NonNull ViewFlipper orderSummaryRootViewFlipper,
      @NonNull ToolbarBinding orderSummaryToolbar) {
    this.rootView = rootView;
    this.includeOrderSummary = includeOrderSummary;
    this.orderSummaryRootViewFlipper = orderSummaryRootViewFlipper;
    this.orderSummaryToolbar = orderSummaryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it only
    // after inflation.
    View root = inflater.inflate(R.layout.activity_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.includeOrderSummary;
      View includeOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderSummary == null) {
        break missingId;
      }
      // Bound before the flipper is looked up, so an exception inside
      // StockOrderSummaryBinding.bind escapes ahead of any missing-id report for later views.
      StockOrderSummaryBinding binding_includeOrderSummary = StockOrderSummaryBinding.bind(includeOrderSummary);

      id = R.id.orderSummaryRootViewFlipper;
      ViewFlipper orderSummaryRootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryRootViewFlipper == null) {
        break missingId;
      }

      id = R.id.orderSummaryToolbar;
      View orderSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_orderSummaryToolbar = ToolbarBinding.bind(orderSummaryToolbar);

      // A root that is not a ConstraintLayout passes every lookup and only fails here, with
      // ClassCastException.
      return new OrderSummaryBinding((ConstraintLayout) rootView, binding_includeOrderSummary,
          orderSummaryRootViewFlipper, binding_orderSummaryToolbar);
    }
    // If only the toolbar is missing, id is R.id.orderSummaryToolbar and the message ends with the
    // package followed by ":id/orderSummaryToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
