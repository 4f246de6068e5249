/*
 * Fills the view fields of an AppointmentViewHolder from a layout's root view and clears them
 * again on unbind. The constructor looks up each of the six card views by id with Butter Knife's
 * Utils, which throws if a view is missing or not of the expected type. Both buttons are bound as
 * TextView and the container as CardView. This binding attaches no click listeners, so the
 * listeners stored in the holder are not wired by this code.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AppointmentViewHolder_ViewBinding implements Unbinder {
  public AppointmentViewHolder target;

  /**
   * source must contain every listed id. The first missing id aborts the constructor, leaving the
   * holder's earlier fields set and the later ones null.
   */
  public AppointmentViewHolder_ViewBinding(AppointmentViewHolder target, View source) {
    this.target = target;

    target.appointmentLocationTextView = Utils.findRequiredViewAsType(source, R.id.appointmentLocationTextView, "field 'appointmentLocationTextView'", TextView.class);
    target.appointmentAdvisorAndMeansTextView = Utils.findRequiredViewAsType(source, R.id.appointmentAdvisorAndMeansTextView, "field 'appointmentAdvisorAndMeansTextView'", TextView.class);
    target.appointmentDateAndTimeTextView = Utils.findRequiredViewAsType(source, R.id.appointmentDateAndTimeTextView, "field 'appointmentDateAndTimeTextView'", TextView.class);
    target.appointmentAddToAgendaButton = Utils.findRequiredViewAsType(source, R.id.appointmentAddToAgendaButton, "field 'appointmentAddToAgendaButton'", TextView.class);
    target.appointmentCancelButton = Utils.findRequiredViewAsType(source, R.id.appointmentCancelButton, "field 'appointmentCancelButton'", TextView.class);
    target.appointmentCardView = Utils.findRequiredViewAsType(source, R.id.appointmentCardView, "field 'appointmentCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    AppointmentViewHolder target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentLocationTextView = null;
    target.appointmentAdvisorAndMeansTextView = null;
    target.appointmentDateAndTimeTextView = null;
    target.appointmentAddToAgendaButton = null;
    target.appointmentCancelButton = null;
    target.appointmentCardView = null;
  }
}
