/*
 * Binds the agency list item inflated from appointment_v2_create_choice_agency_item, exposing its
 * title and subtitle text views. inflate builds the tree and passes it to bind, which looks up
 * both views by id and throws a NullPointerException naming the first absent one. There is no
 * single-argument inflate, so callers always choose the parent and whether to attach.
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

public final class AppointmentAgencyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agencySubtitleTextView;

  @NonNull
  public final TextView agencyTitleTextView;

  public AppointmentAgencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencySubtitleTextView, @NonNull TextView agencyTitleTextView) {
    this.rootView = rootView;
    this.agencySubtitleTextView = agencySubtitleTextView;
    this.agencyTitleTextView = agencyTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentAgencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root and lets parent
    // provide layout params; the attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.appointment_v2_create_choice_agency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentAgencyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The subtitle is checked before the title, so when both are missing the message names
    // agencySubtitleTextView.
    missingId: {
      id = R.id.agencySubtitleTextView;
      TextView agencySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.agencyTitleTextView;
      TextView agencyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyTitleTextView == null) {
        break missingId;
      }

      return new AppointmentAgencyItemBinding((ConstraintLayout) rootView, agencySubtitleTextView,
          agencyTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
