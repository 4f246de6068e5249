/*
 * Binds the order confirmation layout, rooted at a ConstraintLayout, into fields for two
 * guidelines, a ViewFlipper and a nested binding for an included confirmation layout. Inflate
 * builds the tree and hands it to bind. Bind checks the flipper and then the include, and throws
 * on the first one that is absent. The two guidelines are stored even when they are null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ConfirmOrderBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final Guideline guideline;

  public final Guideline guideline2;

  public final ViewFlipper orderConfirmViewFlipper;

  public final ConfirmationBinding validateOrderConfirmInclude;

  public ConfirmOrderBinding(final ConstraintLayout rootView, final Guideline guideline,
      final Guideline guideline2, final ViewFlipper orderConfirmViewFlipper,
      final ConfirmationBinding validateOrderConfirmInclude) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.orderConfirmViewFlipper = orderConfirmViewFlipper;
    this.validateOrderConfirmInclude = validateOrderConfirmInclude;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfirmOrderBinding bind(final View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The guidelines are optional and may be null.
      final Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      final Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      // id is set only before the required lookups, so the error message can only name the flipper
      // or the include, never a guideline.
      id = R.id.orderConfirmViewFlipper;
      final ViewFlipper orderConfirmViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmViewFlipper == null) {
        break missingId;
      }

      id = R.id.validateOrderConfirmInclude;
      final View validateOrderConfirmInclude = ViewBindings.findChildViewById(rootView, id);
      if (validateOrderConfirmInclude == null) {
        break missingId;
      }
      // The include's root is wrapped by ConfirmationBinding.bind, so the field exposes the
      // included layout's own views rather than a bare View.
      final ConfirmationBinding binding_validateOrderConfirmInclude = ConfirmationBinding.bind(validateOrderConfirmInclude);

      // rootView must be a ConstraintLayout or this cast throws ClassCastException; at this point
      // both required views are non-null.
      return new ConfirmOrderBinding((ConstraintLayout) rootView, guideline, guideline2,
          orderConfirmViewFlipper, binding_validateOrderConfirmInclude);
    }
    // Reached only through a break; for example, a layout missing both required views reports
    // orderConfirmViewFlipper, because it is checked first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ConfirmOrderBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmOrderBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params, and the
    // addView below attaches it only when asked.
    final View root = inflater.inflate(R.layout.activity_bourse_transaction_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
