/*
 * Wraps the appointment_v2_create_choice_advisor_dialog layout, whose whole tree is a single
 * RecyclerView, so the same view is exposed both as the root and as recyclerView. inflate builds
 * the view and passes it to bind, which only checks for null and casts.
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

public final class AppointmentV2CreateChoiceAdvisorDialogBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same instance as rootView, not a child looked up by id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public AppointmentV2CreateChoiceAdvisorDialogBinding(@NonNull RecyclerView rootView,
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
  public static AppointmentV2CreateChoiceAdvisorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.appointment_v2_create_choice_advisor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentV2CreateChoiceAdvisorDialogBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; a non-null view that is not a RecyclerView
    // throws ClassCastException on the next line instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView view = (RecyclerView) rootView;
    return new AppointmentV2CreateChoiceAdvisorDialogBinding(view, view);
  }
}
