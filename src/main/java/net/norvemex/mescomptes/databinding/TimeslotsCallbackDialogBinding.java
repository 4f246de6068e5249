/*
 * Binds a layout whose root is itself a RecyclerView, so rootView and recyclerView are the same
 * object. Only the three-argument inflate exists; it inflates timeslots_callback_dialog, attaches
 * the root to the parent when asked, and passes the root to bind, which does no child lookup.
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

public final class TimeslotsCallbackDialogBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same instance as rootView, exposed under a list-specific name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public TimeslotsCallbackDialogBinding(@NonNull RecyclerView rootView,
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
  public static TimeslotsCallbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.timeslots_callback_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeslotsCallbackDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search: the root itself is the list, and a root that is not a RecyclerView
    // throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new TimeslotsCallbackDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
