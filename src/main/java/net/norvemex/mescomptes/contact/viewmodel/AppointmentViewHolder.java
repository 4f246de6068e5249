/*
 * Holds the views of one appointment card, which AppointmentViewHolder_ViewBinding fills from a
 * layout, along with three click listeners that are fixed when the holder is created.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class AppointmentViewHolder {

    /**
     * These view fields stay null until a binding fills them, and they become null again after
     * unbind.
     */
    public TextView appointmentLocationTextView;
    public TextView appointmentAdvisorAndMeansTextView;
    public TextView appointmentDateAndTimeTextView;
    public TextView appointmentAddToAgendaButton;
    public TextView appointmentCancelButton;
    public CardView appointmentCardView;

    /**
     * These listeners are only stored by this class. Nothing in this class attaches them to the
     * views.
     */
    public View.OnClickListener addToAgendaListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener cardClickListener;

    public AppointmentViewHolder(View.OnClickListener addToAgendaListener,
                                 View.OnClickListener cancelListener,
                                 View.OnClickListener cardClickListener) {
        this.addToAgendaListener = addToAgendaListener;
        this.cancelListener = cancelListener;
        this.cardClickListener = cardClickListener;
    }
}
