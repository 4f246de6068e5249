/*
 * Gives typed access to the two child views of the appointment_v2_create_summary_reminder_dialog
 * layout, whose root is a NestedScrollView. inflate creates the tree and passes it to bind, which
 * returns an instance only when both children are found and otherwise throws with the missing id's
 * name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AppointmentV2CreateSummaryReminderDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView reminderRecyclerView;

  @NonNull
  public final TextView reminderSubtitleTextView;

  public AppointmentV2CreateSummaryReminderDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView reminderRecyclerView, @NonNull TextView reminderSubtitleTextView) {
    this.rootView = rootView;
    this.reminderRecyclerView = reminderRecyclerView;
    this.reminderSubtitleTextView = reminderSubtitleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so a caller wanting a detached view passes null and
   * false; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static AppointmentV2CreateSummaryReminderDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_v2_create_summary_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentV2CreateSummaryReminderDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.reminderRecyclerView;
      RecyclerView reminderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reminderRecyclerView == null) {
        break missingId;
      }

      id = R.id.reminderSubtitleTextView;
      TextView reminderSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderSubtitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new AppointmentV2CreateSummaryReminderDialogBinding((NestedScrollView) rootView,
          reminderRecyclerView, reminderSubtitleTextView);
    }
    // id still holds whichever lookup failed; the recycler view is checked first, so if both are
    // missing it is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
