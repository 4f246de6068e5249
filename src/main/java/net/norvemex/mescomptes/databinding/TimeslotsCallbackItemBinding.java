/*
 * Inflates or binds the timeslots_callback_item layout, a LinearLayout carrying a single title
 * text view with the id dateTimeTitleTextView. inflate creates the detached tree and hands it to
 * bind. bind throws a NullPointerException naming that id if it is absent, and otherwise returns
 * the binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TimeslotsCallbackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  public TimeslotsCallbackItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotsCallbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeslots_callback_item, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, since
    // addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeslotsCallbackItemBinding bind(@NonNull View rootView) {
    int id = R.id.dateTimeTitleTextView;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the child check, so a root that is not a LinearLayout fails with a
    // ClassCastException only when the title exists.
    return new TimeslotsCallbackItemBinding((LinearLayout) rootView, titleView);
  }
}
