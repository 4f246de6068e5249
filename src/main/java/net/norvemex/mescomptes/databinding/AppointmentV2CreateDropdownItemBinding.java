/*
 * Inflates and binds a dropdown item rooted at a ConstraintLayout that holds one title text view.
 * inflate always inflates detached and adds the view itself when asked. bind then checks for the
 * title and throws with its resource name if the title is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AppointmentV2CreateDropdownItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dropdownTitle;

  public AppointmentV2CreateDropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dropdownTitle) {
    this.rootView = rootView;
    this.dropdownTitle = dropdownTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentV2CreateDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the item itself rather than the
    // parent. Attachment, when requested, happens just below.
    View root = inflater.inflate(R.layout.appointment_v2_create_dropdown_item, parent, false);
    // parent is marked nullable, but with attachToParent true a null parent makes this addView
    // call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentV2CreateDropdownItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.dropdownTitleTextView;
      TextView dropdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AppointmentV2CreateDropdownItemBinding((ConstraintLayout) rootView, dropdownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
