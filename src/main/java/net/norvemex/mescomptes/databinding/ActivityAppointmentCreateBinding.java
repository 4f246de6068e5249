/*
 * Binds the activity_appointment_create layout. inflate builds the tree and passes its root to
 * bind, which resolves two included sub-layouts and a view flipper by id. All three are required,
 * so a binding that bind returns has no null fields. The first missing view ends the lookup with a
 * NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityAppointmentCreateBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the view found under R.id.includeAppointmentAgendaFull through
   * TooMuchAppointmentsBinding.bind.
   */
  @NonNull
  public final TooMuchAppointmentsBinding includeAppointmentAgendaFull;

  @NonNull
  public final AppointmentFormBinding includeAppointmentCreate;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ActivityAppointmentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TooMuchAppointmentsBinding includeAppointmentAgendaFull,
      @NonNull AppointmentFormBinding includeAppointmentCreate,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.includeAppointmentAgendaFull = includeAppointmentAgendaFull;
    this.includeAppointmentCreate = includeAppointmentCreate;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params; addView does the attaching, so the
    // returned root is the inflated layout and not the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_appointment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentCreateBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. Example: if both includes are present but the flipper is
    // not, id ends as R.id.viewFlipper and the message names that id.
    missingId: {
      id = R.id.includeAppointmentAgendaFull;
      View includeAppointmentAgendaFull = ViewBindings.findChildViewById(rootView, id);
      if (includeAppointmentAgendaFull == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws propagates before
      // the later views are checked.
      TooMuchAppointmentsBinding binding_includeAppointmentAgendaFull = TooMuchAppointmentsBinding.bind(includeAppointmentAgendaFull);

      id = R.id.includeAppointmentCreate;
      View includeAppointmentCreate = ViewBindings.findChildViewById(rootView, id);
      if (includeAppointmentCreate == null) {
        break missingId;
      }
      AppointmentFormBinding binding_includeAppointmentCreate = AppointmentFormBinding.bind(includeAppointmentCreate);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAppointmentCreateBinding((LinearLayout) rootView,
          binding_includeAppointmentAgendaFull, binding_includeAppointmentCreate, viewFlipper);
    }
    // id here is the first required id whose lookup returned null, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
