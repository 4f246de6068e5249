/*
 * Wraps the appointment_v2_create_choice_agency_dialog layout, whose root is itself a
 * RecyclerView, so rootView and recyclerView are one object. inflate creates that view and hands
 * it to bind, which does no child lookups: it checks for null and casts the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class AppointmentV2CreateChoiceAgencyDialogBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public AppointmentV2CreateChoiceAgencyDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentV2CreateChoiceAgencyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the RecyclerView rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.appointment_v2_create_choice_agency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentV2CreateChoiceAgencyDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView. A root that is not a
    // RecyclerView fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AppointmentV2CreateChoiceAgencyDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
