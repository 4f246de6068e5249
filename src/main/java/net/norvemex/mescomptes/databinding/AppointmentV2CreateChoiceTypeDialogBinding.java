/*
 * Binds the appointment choice-type dialog layout, whose root view is itself a RecyclerView, to a
 * typed holder. inflate builds the view tree and hands it to bind, which wraps the root without
 * any child lookup.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class AppointmentV2CreateChoiceTypeDialogBinding implements ViewBinding {
  public final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  public final RecyclerView recyclerView;

  public AppointmentV2CreateChoiceTypeDialogBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * The parent is used only to supply layout params during inflation, and attachment happens by an
   * explicit addView when asked. attachToParent true with a null parent fails at that addView.
   */
  public static AppointmentV2CreateChoiceTypeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_v2_create_choice_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppointmentV2CreateChoiceTypeDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AppointmentV2CreateChoiceTypeDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
