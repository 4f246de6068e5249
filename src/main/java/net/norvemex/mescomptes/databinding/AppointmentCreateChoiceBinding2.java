/*
 * Holds typed references to the views of the appointment slot choice layout, built by bind from a
 * root view that is already inflated. bind looks up the agency title, the two included sub-layouts
 * and the view flipper under that root, and wraps each include in its own binding. If a view is
 * missing, it throws an error that names the first one missing. The root itself also serves as the
 * slots layout, so getRoot returns the same object as appointmentCreateChoiceSlotsLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AppointmentCreateChoiceBinding2 implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView appointmentCreateChoiceAgencyTitle;

  /**
   * Not a view but the binding of the included slot list, made in bind by
   * SingleRecyclerBinding.bind on the include's view.
   */
  public final SingleRecyclerBinding appointmentCreateChoiceAvailableSlotsInclude;

  public final AppointmentCreateChoiceEmptySlotsBinding appointmentCreateChoiceEmptySlotsInclude;

  /**
   * Same object as rootView, because bind casts the root instead of searching its children for
   * this field.
   */
  public final LinearLayout appointmentCreateChoiceSlotsLayout;

  public final ViewFlipper appointmentCreateChoiceSlotsViewFlipper;

  /**
   * Only stores references; every lookup and missing-view check lives in bind, so callers of this
   * constructor must pass views of one tree themselves.
   */
  public AppointmentCreateChoiceBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentCreateChoiceAgencyTitle,
      @NonNull SingleRecyclerBinding appointmentCreateChoiceAvailableSlotsInclude,
      @NonNull AppointmentCreateChoiceEmptySlotsBinding appointmentCreateChoiceEmptySlotsInclude,
      @NonNull LinearLayout appointmentCreateChoiceSlotsLayout,
      @NonNull ViewFlipper appointmentCreateChoiceSlotsViewFlipper) {
    this.rootView = rootView;
    this.appointmentCreateChoiceAgencyTitle = appointmentCreateChoiceAgencyTitle;
    this.appointmentCreateChoiceAvailableSlotsInclude = appointmentCreateChoiceAvailableSlotsInclude;
    this.appointmentCreateChoiceEmptySlotsInclude = appointmentCreateChoiceEmptySlotsInclude;
    this.appointmentCreateChoiceSlotsLayout = appointmentCreateChoiceSlotsLayout;
    this.appointmentCreateChoiceSlotsViewFlipper = appointmentCreateChoiceSlotsViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentCreateChoiceBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out of this block on a null result. So the
    // code after the block runs only for a missing view, with id naming the first view missing in
    // this order.
    missingId: {
      id = R.id.appointmentCreateChoiceAgencyTitle;
      TextView appointmentCreateChoiceAgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateChoiceAgencyTitle == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAvailableSlotsInclude;
      View appointmentCreateChoiceAvailableSlotsInclude = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateChoiceAvailableSlotsInclude == null) {
        break missingId;
      }
      // An included layout is found by the include tag's id, then handed to that layout's own
      // bind, which receives a non-null view.
      SingleRecyclerBinding binding_appointmentCreateChoiceAvailableSlotsInclude = SingleRecyclerBinding.bind(appointmentCreateChoiceAvailableSlotsInclude);

      id = R.id.appointmentCreateChoiceEmptySlotsInclude;
      View appointmentCreateChoiceEmptySlotsInclude = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateChoiceEmptySlotsInclude == null) {
        break missingId;
      }
      AppointmentCreateChoiceEmptySlotsBinding binding_appointmentCreateChoiceEmptySlotsInclude = AppointmentCreateChoiceEmptySlotsBinding.bind(appointmentCreateChoiceEmptySlotsInclude);

      // The root doubles as the slots layout; this cast, and the one in the return, throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout appointmentCreateChoiceSlotsLayout = (LinearLayout) rootView;

      id = R.id.appointmentCreateChoiceSlotsViewFlipper;
      ViewFlipper appointmentCreateChoiceSlotsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateChoiceSlotsViewFlipper == null) {
        break missingId;
      }

      return new AppointmentCreateChoiceBinding2((LinearLayout) rootView,
          appointmentCreateChoiceAgencyTitle, binding_appointmentCreateChoiceAvailableSlotsInclude,
          binding_appointmentCreateChoiceEmptySlotsInclude, appointmentCreateChoiceSlotsLayout,
          appointmentCreateChoiceSlotsViewFlipper);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
