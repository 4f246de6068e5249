/*
 * Binds a layout whose root is a ViewFlipper holding two included child layouts, card details and
 * confirmation, each wrapped in its own nested binding. inflate creates the view tree from
 * R.layout.option_travel_cancel_activity and passes its root to bind. bind finds each include
 * below the root and binds it, then exposes the root twice, as root and as flipper.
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

public final class OptionTravelCancelBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper root;

  @NonNull
  public final OptionTravelCancelBinding2 optionTravelCancelCardDetails;

  @NonNull
  public final OptionTravelCancelConfirmedBinding optionTravelCancelConfirmed;

  /**
   * Set to the same ViewFlipper object as root; both fields refer to one view.
   */
  @NonNull
  public final ViewFlipper flipper;

  public OptionTravelCancelBinding(@NonNull ViewFlipper root,
      @NonNull OptionTravelCancelBinding2 optionTravelCancelCardDetails,
      @NonNull OptionTravelCancelConfirmedBinding optionTravelCancelConfirmed,
      @NonNull ViewFlipper flipper) {
    this.root = root;
    this.optionTravelCancelCardDetails = optionTravelCancelCardDetails;
    this.optionTravelCancelConfirmed = optionTravelCancelConfirmed;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return root;
  }

  @NonNull
  public static OptionTravelCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTravelCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply while leaving
    // attachment to the step below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.option_travel_cancel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTravelCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionTravelCancelCardDetails;
      View optionTravelCancelCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCancelCardDetails == null) {
        break missingId;
      }
      OptionTravelCancelBinding2 binding_optionTravelCancelCardDetails = OptionTravelCancelBinding2.bind(optionTravelCancelCardDetails);

      id = R.id.optionTravelCancelConfirmed;
      View optionTravelCancelConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCancelConfirmed == null) {
        break missingId;
      }
      OptionTravelCancelConfirmedBinding binding_optionTravelCancelConfirmed = OptionTravelCancelConfirmedBinding.bind(optionTravelCancelConfirmed);

      // The flipper is the root itself rather than a child, so it is cast from rootView instead of
      // searched for; findChildViewById only looks below the root.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new OptionTravelCancelBinding((ViewFlipper) rootView, binding_optionTravelCancelCardDetails, binding_optionTravelCancelConfirmed, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
