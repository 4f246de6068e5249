/*
 * Wraps a layout whose only view is a RecyclerView; inflate loads it under an optional parent and
 * hands it to bind, which needs no id lookup.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class AppointmentV2CreateSummaryPrefixDialogBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public AppointmentV2CreateSummaryPrefixDialogBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static AppointmentV2CreateSummaryPrefixDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_v2_create_summary_prefix_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The null check is explicit because no lookup runs here that would fail first; a
   * non-RecyclerView root fails the cast with ClassCastException.
   */
  public static AppointmentV2CreateSummaryPrefixDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // rootView and recyclerView end up as the same object, so either field reaches the list.
    return new AppointmentV2CreateSummaryPrefixDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
