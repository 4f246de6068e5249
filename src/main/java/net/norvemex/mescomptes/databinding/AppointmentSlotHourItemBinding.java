/*
 * Wraps the hour-slot item layout, whose root view is itself the label, so getRoot() and label
 * return the same TextView. inflate always inflates detached, attaches afterwards only on request,
 * and then hands the new view to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class AppointmentSlotHourItemBinding implements ViewBinding {

  @NonNull
  public final TextView root;

  @NonNull
  public final TextView label;

  public AppointmentSlotHourItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static AppointmentSlotHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that
    // instead, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.appointment_v2_create_choice_slots_by_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentSlotHourItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a TextView; no child lookup happens
    // because the label is the root.
    TextView label = (TextView) rootView;

    return new AppointmentSlotHourItemBinding((TextView) rootView, label);
  }
}
