/*
 * Binds template_contact_appointment, a CardView-rooted view with two buttons and three text
 * views. inflate builds the tree and hands it to bind. bind resolves five children by ID in a
 * fixed order and throws on the first one it cannot find. There is no single-argument inflate, so
 * callers always name a parent, or null, and the attach choice.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContactAppointmentBinding implements ViewBinding {

  /**
   * The same object as appointmentCard: bind passes one CardView for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button addToAgendaButton;

  @NonNull
  public final TextView advisorAndMeansText;

  @NonNull
  public final Button cancelButton;

  /**
   * Not looked up by ID: bind takes it from the root itself, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final CardView appointmentCard;

  @NonNull
  public final TextView dateAndTimeText;

  @NonNull
  public final TextView locationText;

  /**
   * The card arrives twice, as rootView and as appointmentCard; both must be the root for the two
   * fields to stay the same object.
   */
  public ContactAppointmentBinding(@NonNull CardView rootView,
      @NonNull Button addToAgendaButton, @NonNull TextView advisorAndMeansText,
      @NonNull Button cancelButton, @NonNull CardView appointmentCard,
      @NonNull TextView dateAndTimeText, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.addToAgendaButton = addToAgendaButton;
    this.advisorAndMeansText = advisorAndMeansText;
    this.cancelButton = cancelButton;
    this.appointmentCard = appointmentCard;
    this.dateAndTimeText = dateAndTimeText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so the parent only shapes layout params. A
    // true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.template_contact_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is add-to-agenda button, advisor text, cancel button, date text, then
    // location text. When several are absent, the message names the first of these.
    missingId: {
      id = R.id.appointmentAddToAgendaButton;
      Button addToAgendaButton = ViewBindings.findChildViewById(rootView, id);
      if (addToAgendaButton == null) {
        break missingId;
      }

      id = R.id.appointmentAdvisorAndMeansTextView;
      TextView advisorAndMeansText = ViewBindings.findChildViewById(rootView, id);
      if (advisorAndMeansText == null) {
        break missingId;
      }

      id = R.id.appointmentCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for; a root that is not a CardView
      // throws ClassCastException here.
      CardView appointmentCard = (CardView) rootView;

      id = R.id.appointmentDateAndTimeTextView;
      TextView dateAndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeText == null) {
        break missingId;
      }

      id = R.id.appointmentLocationTextView;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same CardView as
      // appointmentCard.
      return new ContactAppointmentBinding((CardView) rootView, addToAgendaButton, advisorAndMeansText,
          cancelButton, appointmentCard, dateAndTimeText, locationText);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
