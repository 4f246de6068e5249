/*
 * Holds typed references to the three required children of a view tree whose root must be a
 * NestedScrollView: an add image, its enclosing RelativeLayout and the appointments RecyclerView.
 * The static bind method resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws, so a caller never receives one with missing views. The constructor
 * only stores what it is given, and getRoot returns the scroll view for the hosting fragment to
 * display.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AppointmentsFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView appointmentAddImageView;

  @NonNull
  public final RelativeLayout appointmentAddRelativeLayout;

  @NonNull
  public final RecyclerView appointmentsRecyclerView;

  /**
   * Stores the references without looking anything up or checking them; callers who build a
   * binding directly instead of through bind must supply non-null views themselves.
   */
  public AppointmentsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView appointmentAddImageView,
      @NonNull RelativeLayout appointmentAddRelativeLayout,
      @NonNull RecyclerView appointmentsRecyclerView) {
    this.rootView = rootView;
    this.appointmentAddImageView = appointmentAddImageView;
    this.appointmentAddRelativeLayout = appointmentAddRelativeLayout;
    this.appointmentsRecyclerView = appointmentsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when a break leaves the block, it still holds
    // the id that failed; for example, if the image view is found but the RelativeLayout is not,
    // the exception names appointmentAddRelativeLayout.
    int id;
    missingId: {
      id = R.id.appointmentAddImageView;
      // findChildViewById searches the descendants of rootView, so the root itself cannot satisfy
      // a lookup.
      ImageView appointmentAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentAddImageView == null) {
        break missingId;
      }

      id = R.id.appointmentAddRelativeLayout;
      RelativeLayout appointmentAddRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentAddRelativeLayout == null) {
        break missingId;
      }

      id = R.id.appointmentsRecyclerView;
      RecyclerView appointmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all three children were found.
      return new AppointmentsFragmentBinding((NestedScrollView) rootView, appointmentAddImageView,
          appointmentAddRelativeLayout, appointmentsRecyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
