/*
 * Holds typed references to the eight text and image views of an appointment summary layout whose
 * root is a ConstraintLayout. Only bind is offered, so the caller passes a view that is already
 * inflated. bind looks up each child by id in a fixed order, and the constructor stores the
 * results in public final fields that are never reassigned. If a lookup fails, the search stops
 * and an exception names that id, so a finished instance has every field non-null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this concrete layout class.
 */
public final class AppointmentCreateSummaryBinding3 implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentCreateSummaryYourAppointmentAdvisor;

  @NonNull
  public final ImageView appointmentCreateSummaryYourAppointmentAdvisorImage;

  @NonNull
  public final TextView appointmentCreateSummaryYourAppointmentDay;

  @NonNull
  public final ImageView appointmentCreateSummaryYourAppointmentDayImage;

  @NonNull
  public final TextView appointmentCreateSummaryYourAppointmentHour;

  @NonNull
  public final TextView appointmentCreateSummaryYourAppointmentReason;

  @NonNull
  public final ImageView appointmentCreateSummaryYourAppointmentReasonImage;

  @NonNull
  public final TextView appointmentCreateSummaryYourAppointmentType;

  /**
   * The constructor only stores its arguments and checks none of them. The non-null guarantee
   * comes from bind, which calls the constructor only after all eight lookups have succeeded.
   */
  public AppointmentCreateSummaryBinding3(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentCreateSummaryYourAppointmentAdvisor,
      @NonNull ImageView appointmentCreateSummaryYourAppointmentAdvisorImage,
      @NonNull TextView appointmentCreateSummaryYourAppointmentDay,
      @NonNull ImageView appointmentCreateSummaryYourAppointmentDayImage,
      @NonNull TextView appointmentCreateSummaryYourAppointmentHour,
      @NonNull TextView appointmentCreateSummaryYourAppointmentReason,
      @NonNull ImageView appointmentCreateSummaryYourAppointmentReasonImage,
      @NonNull TextView appointmentCreateSummaryYourAppointmentType) {
    this.rootView = rootView;
    this.appointmentCreateSummaryYourAppointmentAdvisor = appointmentCreateSummaryYourAppointmentAdvisor;
    this.appointmentCreateSummaryYourAppointmentAdvisorImage = appointmentCreateSummaryYourAppointmentAdvisorImage;
    this.appointmentCreateSummaryYourAppointmentDay = appointmentCreateSummaryYourAppointmentDay;
    this.appointmentCreateSummaryYourAppointmentDayImage = appointmentCreateSummaryYourAppointmentDayImage;
    this.appointmentCreateSummaryYourAppointmentHour = appointmentCreateSummaryYourAppointmentHour;
    this.appointmentCreateSummaryYourAppointmentReason = appointmentCreateSummaryYourAppointmentReason;
    this.appointmentCreateSummaryYourAppointmentReasonImage = appointmentCreateSummaryYourAppointmentReasonImage;
    this.appointmentCreateSummaryYourAppointmentType = appointmentCreateSummaryYourAppointmentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged. The covariant return type exposes it as a
    // ConstraintLayout rather than the plain View the interface declares.
    return rootView;
  }

  @NonNull
  public static AppointmentCreateSummaryBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id first and breaks out of this labelled block on null. The code after the
    // block therefore runs only on failure, and id then holds the first missing view in this
    // order. For example, if both the Day and Hour views are absent, the message names Day,
    // because Day is checked third and Hour fifth.
    missingId: {
      id = R.id.appointmentCreateSummaryYourAppointmentAdvisor;
      // findChildViewById infers its return type from the variable. A view that has this id but is
      // of another class therefore fails here with ClassCastException, not with the missing-view
      // exception.
      TextView appointmentCreateSummaryYourAppointmentAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentAdvisor == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentAdvisorImage;
      ImageView appointmentCreateSummaryYourAppointmentAdvisorImage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentAdvisorImage == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentDay;
      TextView appointmentCreateSummaryYourAppointmentDay = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentDay == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentDayImage;
      ImageView appointmentCreateSummaryYourAppointmentDayImage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentDayImage == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentHour;
      TextView appointmentCreateSummaryYourAppointmentHour = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentHour == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentReason;
      TextView appointmentCreateSummaryYourAppointmentReason = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentReason == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentReasonImage;
      ImageView appointmentCreateSummaryYourAppointmentReasonImage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentReasonImage == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentType;
      TextView appointmentCreateSummaryYourAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryYourAppointmentType == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new AppointmentCreateSummaryBinding3((ConstraintLayout) rootView,
          appointmentCreateSummaryYourAppointmentAdvisor,
          appointmentCreateSummaryYourAppointmentAdvisorImage,
          appointmentCreateSummaryYourAppointmentDay,
          appointmentCreateSummaryYourAppointmentDayImage,
          appointmentCreateSummaryYourAppointmentHour,
          appointmentCreateSummaryYourAppointmentReason,
          appointmentCreateSummaryYourAppointmentReasonImage,
          appointmentCreateSummaryYourAppointmentType);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
