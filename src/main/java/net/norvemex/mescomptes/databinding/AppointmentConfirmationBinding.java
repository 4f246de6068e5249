/*
 * Holds typed references to the views of the appointment_v2_create_confirmation_activity layout,
 * whose root is a ScrollView, so callers reach its two buttons, three texts and Lottie animation
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by id and throws on the first one that is missing; otherwise
 * it passes all of them to the constructor. Every field is final and set once, so an instance
 * always reflects the one view tree it was bound to.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class AppointmentConfirmationBinding implements ViewBinding {
  /**
   * Same object as scrollView: bind casts the inflated root to ScrollView once for each of the two
   * fields.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button appointmentConfirmationAddToAgendaButton;

  @NonNull
  public final TextView appointmentConfirmationDescriptionTextView;

  @NonNull
  public final Button appointmentConfirmationFinishButton;

  @NonNull
  public final TextView appointmentConfirmationSubDescriptionTextView;

  @NonNull
  public final TextView appointmentConfirmationTitleTextView;

  @NonNull
  public final LottieAnimationView internationalTransferSummaryLottieAnimationView;

  /**
   * Not looked up by id; bind reuses the root itself, so this field and rootView always hold the
   * same view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Only stores the references and checks nothing; bind is the path that ensures every view is
   * non-null and comes from the same tree.
   */
  public AppointmentConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull Button appointmentConfirmationAddToAgendaButton,
      @NonNull TextView appointmentConfirmationDescriptionTextView,
      @NonNull Button appointmentConfirmationFinishButton,
      @NonNull TextView appointmentConfirmationSubDescriptionTextView,
      @NonNull TextView appointmentConfirmationTitleTextView,
      @NonNull LottieAnimationView internationalTransferSummaryLottieAnimationView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.appointmentConfirmationAddToAgendaButton = appointmentConfirmationAddToAgendaButton;
    this.appointmentConfirmationDescriptionTextView = appointmentConfirmationDescriptionTextView;
    this.appointmentConfirmationFinishButton = appointmentConfirmationFinishButton;
    this.appointmentConfirmationSubDescriptionTextView = appointmentConfirmationSubDescriptionTextView;
    this.appointmentConfirmationTitleTextView = appointmentConfirmationTitleTextView;
    this.internationalTransferSummaryLottieAnimationView = internationalTransferSummaryLottieAnimationView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static AppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning this layout's own root; with true it would return parent, and bind
    // would then look in the wrong tree.
    View root = inflater.inflate(R.layout.appointment_v2_create_confirmation_activity, parent, false);
    // attachToRoot true requires a non-null parent, because parent.addView is then called
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step sets id before searching, so when a check breaks out, id still names the view that
    // was not found. Checks run in field order: if both the finish button and the title are
    // absent, only the finish button is reported.
    missingId: {
      id = R.id.appointmentConfirmationAddToAgendaButton;
      Button appointmentConfirmationAddToAgendaButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmationAddToAgendaButton == null) {
        break missingId;
      }

      id = R.id.appointmentConfirmationDescriptionTextView;
      TextView appointmentConfirmationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.appointmentConfirmationFinishButton;
      Button appointmentConfirmationFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmationFinishButton == null) {
        break missingId;
      }

      id = R.id.appointmentConfirmationSubDescriptionTextView;
      TextView appointmentConfirmationSubDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmationSubDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.appointmentConfirmationTitleTextView;
      TextView appointmentConfirmationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmationTitleTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryLottieAnimationView;
      LottieAnimationView internationalTransferSummaryLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryLottieAnimationView == null) {
        break missingId;
      }

      // The root itself becomes scrollView; the cast throws ClassCastException if bind is given a
      // view that is not a ScrollView, but only after all six lookups have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      return new AppointmentConfirmationBinding((ScrollView) rootView,
          appointmentConfirmationAddToAgendaButton, appointmentConfirmationDescriptionTextView,
          appointmentConfirmationFinishButton, appointmentConfirmationSubDescriptionTextView,
          appointmentConfirmationTitleTextView, internationalTransferSummaryLottieAnimationView,
          scrollView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // title gives a message ending in :id/appointmentConfirmationTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
