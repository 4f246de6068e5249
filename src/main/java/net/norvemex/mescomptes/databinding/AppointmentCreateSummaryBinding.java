/*
 * Looks up three required children of an existing ConstraintLayout-rooted view by id and wraps
 * them, with the root, in one object. There is no inflate method, so the view tree must be
 * inflated elsewhere and passed to bind. bind checks the children in a fixed order and stops at
 * the first one it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class AppointmentCreateSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView appointmentReminderTextView;

  @NonNull
  public final TextInputEditText appointmentReminderTextInputEditText;

  @NonNull
  public final TextInputLayout appointmentReminderTextInputLayout;

  public AppointmentCreateSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentReminderTextView,
      @NonNull TextInputEditText appointmentReminderTextInputEditText,
      @NonNull TextInputLayout appointmentReminderTextInputLayout) {
    this.root = rootView;
    this.appointmentReminderTextView = appointmentReminderTextView;
    this.appointmentReminderTextInputEditText = appointmentReminderTextInputEditText;
    this.appointmentReminderTextInputLayout = appointmentReminderTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppointmentCreateSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.appointmentCreateSummaryAppointmentReminder;
      // The generic result is cast on assignment, so a view with this id that is not a TextView
      // throws ClassCastException instead of the missing-view error.
      TextView appointmentReminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderTextView == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryAppointmentReminderTextInputEditText;
      TextInputEditText appointmentReminderTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderTextInputEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryAppointmentReminderTextInputLayout;
      TextInputLayout appointmentReminderTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderTextInputLayout == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AppointmentCreateSummaryBinding((ConstraintLayout) rootView,
          appointmentReminderTextView, appointmentReminderTextInputEditText,
          appointmentReminderTextInputLayout);
    }
    // Example: if the TextView is found but the edit text is not, id still holds
    // appointmentCreateSummaryAppointmentReminderTextInputEditText, and the message ends with that
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
