/*
 * Gives typed access to R.layout.activity_validate_order_cancellation, whose root is a
 * ConstraintLayout. bind finds two children: an included layout, which it wraps with
 * CancellationDetailsBinding.bind, and a ViewFlipper, which it keeps as found. If either one is
 * missing, binding stops with a NullPointerException naming the id.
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

public final class ActivityValidateOrderCancellationBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view under R.id.validateOrderCancellationInclude. The raw
   * View is not kept.
   */
  @NonNull public final CancellationDetailsBinding validateOrderCancellationInclude;

  @NonNull public final ViewFlipper validateOrderCancellationViewFlipper;

  public ActivityValidateOrderCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CancellationDetailsBinding validateOrderCancellationInclude,
      @NonNull ViewFlipper validateOrderCancellationViewFlipper) {
    this.rootView = rootView;
    this.validateOrderCancellationInclude = validateOrderCancellationInclude;
    this.validateOrderCancellationViewFlipper = validateOrderCancellationViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateOrderCancellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateOrderCancellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent, when given, only supplies layout params. Adding the view depends on
    // attachToParent and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_validate_order_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateOrderCancellationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included layout is checked first, so when both views are missing, the message names
      // R.id.validateOrderCancellationInclude.
      id = R.id.validateOrderCancellationInclude;
      View validateOrderCancellationInclude = ViewBindings.findChildViewById(rootView, id);
      if (validateOrderCancellationInclude == null) {
        break missingId;
      }
      CancellationDetailsBinding binding_validateOrderCancellationInclude = CancellationDetailsBinding.bind(validateOrderCancellationInclude);

      id = R.id.validateOrderCancellationViewFlipper;
      ViewFlipper validateOrderCancellationViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (validateOrderCancellationViewFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. This
      // can happen only after both lookups pass.
      return new ActivityValidateOrderCancellationBinding((ConstraintLayout) rootView,
          binding_validateOrderCancellationInclude, validateOrderCancellationViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
