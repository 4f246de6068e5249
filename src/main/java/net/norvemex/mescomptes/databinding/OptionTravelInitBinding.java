/*
 * Binds the option_travel_init_activity layout, whose root is a ViewFlipper holding two included
 * sub-layouts, one eligible and one ineligible. bind finds each included view by id and wraps it
 * in its own binding type, so the result nests an OptionTravelCardsBinding and an
 * OptionTravelIneligibleBinding. A missing id at this level, or inside a nested bind, ends in a
 * NullPointerException.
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

public final class OptionTravelInitBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final OptionTravelCardsBinding eligibleLayout;

  @NonNull
  public final OptionTravelIneligibleBinding ineligibleLayout;

  /**
   * The same ViewFlipper as rootView, set from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final ViewFlipper optionsFlipper;

  public OptionTravelInitBinding(@NonNull ViewFlipper rootView,
      @NonNull OptionTravelCardsBinding eligibleLayout,
      @NonNull OptionTravelIneligibleBinding ineligibleLayout,
      @NonNull ViewFlipper optionsFlipper) {
    this.rootView = rootView;
    this.eligibleLayout = eligibleLayout;
    this.ineligibleLayout = ineligibleLayout;
    this.optionsFlipper = optionsFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTravelInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTravelInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_travel_init_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTravelInitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.optionTravelInitEligibleLayout;
      View eligibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibleLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which checks its own children. It may throw
      // before the ineligible layout is even looked up.
      OptionTravelCardsBinding binding_eligibleLayout = OptionTravelCardsBinding.bind(eligibleLayout);

      id = R.id.optionTravelInitIneligibleLayout;
      View ineligibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ineligibleLayout == null) {
        break missingId;
      }
      OptionTravelIneligibleBinding binding_ineligibleLayout = OptionTravelIneligibleBinding.bind(ineligibleLayout);

      ViewFlipper optionsFlipper = (ViewFlipper) rootView;

      return new OptionTravelInitBinding((ViewFlipper) rootView, binding_eligibleLayout,
          binding_ineligibleLayout, optionsFlipper);
    }
    // id names whichever sub-layout lookup failed. A failure inside a nested bind throws from that
    // bind instead and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
