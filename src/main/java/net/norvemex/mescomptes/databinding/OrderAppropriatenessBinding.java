/*
 * Gives typed access to the activity_order_appropriateness layout, rooted at a ConstraintLayout:
 * an included order-confirmation section, an included toolbar and a ViewFlipper. bind finds each
 * by id and wraps the two includes in OrderConfirmationBinding2 and ToolbarBinding. It throws
 * naming the first missing id.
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

public final class OrderAppropriatenessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding over the included view with id includeMarketOrderAppropriateness, built in bind with
   * OrderConfirmationBinding2.bind.
   */
  @NonNull
  public final OrderConfirmationBinding2 includeMarketOrderAppropriateness;

  @NonNull
  public final ToolbarBinding orderAppropriatenessToolbar;

  @NonNull
  public final ViewFlipper orderAppropriatenessViewFlipper;

  public OrderAppropriatenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderConfirmationBinding2 includeMarketOrderAppropriateness,
      @NonNull ToolbarBinding orderAppropriatenessToolbar,
      @NonNull ViewFlipper orderAppropriatenessViewFlipper) {
    this.rootView = rootView;
    this.includeMarketOrderAppropriateness = includeMarketOrderAppropriateness;
    this.orderAppropriatenessToolbar = orderAppropriatenessToolbar;
    this.orderAppropriatenessViewFlipper = orderAppropriatenessViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAppropriatenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAppropriatenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater hands back the ConstraintLayout root for bind to
    // cast. The root is attached by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_appropriateness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAppropriatenessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the missing view's id for the message. The
      // includes are wrapped only after their null checks.
      id = R.id.includeMarketOrderAppropriateness;
      View includeMarketOrderAppropriateness = ViewBindings.findChildViewById(rootView, id);
      if (includeMarketOrderAppropriateness == null) {
        break missingId;
      }
      OrderConfirmationBinding2 binding_includeMarketOrderAppropriateness = OrderConfirmationBinding2.bind(includeMarketOrderAppropriateness);

      id = R.id.orderAppropriatenessToolbar;
      View orderAppropriatenessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderAppropriatenessToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_orderAppropriatenessToolbar = ToolbarBinding.bind(orderAppropriatenessToolbar);

      id = R.id.orderAppropriatenessViewFlipper;
      ViewFlipper orderAppropriatenessViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (orderAppropriatenessViewFlipper == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Another root type throws ClassCastException
      // instead of the missing-view exception.
      return new OrderAppropriatenessBinding((ConstraintLayout) rootView,
          binding_includeMarketOrderAppropriateness, binding_orderAppropriatenessToolbar,
          orderAppropriatenessViewFlipper);
    }
    // getResourceName gives e.g. net.norvemex.mescomptes:id/orderAppropriatenessViewFlipper when
    // the flipper is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
