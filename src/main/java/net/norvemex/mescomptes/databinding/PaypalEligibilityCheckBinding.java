/*
 * Binds a ViewFlipper root whose two children are included layouts, each wrapped in its own
 * binding class. inflate builds the tree from paypal_eligibility_check_activity and hands it to
 * bind. bind casts the root, finds each included child by id and delegates to the nested bind.
 * Both nested bindings must succeed before this one is built.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalEligibilityCheckBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final PaypalEligibleBinding paypalEligibleLayout;

  @NonNull
  public final PaypalIneligibleBinding paypalIneligibleLayout;

  @NonNull
  public final ViewFlipper root;

  public PaypalEligibilityCheckBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper root,
      @NonNull PaypalEligibleBinding paypalEligibleLayout,
      @NonNull PaypalIneligibleBinding paypalIneligibleLayout) {
    this.rootView = rootView;
    this.paypalEligibleLayout = paypalEligibleLayout;
    this.paypalIneligibleLayout = paypalIneligibleLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalEligibilityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalEligibilityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater apply the parent's layout parameters without attaching
    // the view. Attaching is done afterwards, and only when asked.
    View root = inflater.inflate(R.layout.paypal_eligibility_check_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalEligibilityCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a ViewFlipper; anything else throws ClassCastException before the
      // children are looked up.
      ViewFlipper root = (ViewFlipper) rootView;

      id = R.id.paypalEligibleLayout;
      View paypalEligibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalEligibleLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so an exception from inside the eligible
      // layout surfaces before the ineligible child is even looked up.
      PaypalEligibleBinding binding_paypalEligibleLayout = PaypalEligibleBinding.bind(paypalEligibleLayout);

      id = R.id.paypalIneligibleLayout;
      View paypalIneligibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalIneligibleLayout == null) {
        break missingId;
      }
      PaypalIneligibleBinding binding_paypalIneligibleLayout = PaypalIneligibleBinding.bind(paypalIneligibleLayout);

      return new PaypalEligibilityCheckBinding((ViewFlipper) rootView, root,
          binding_paypalEligibleLayout, binding_paypalIneligibleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
