/*
 * Declares the two actions the activity triggers: loading the summary and confirming the
 * appointment.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

public interface AppointmentSummaryPresenter {

    void confirm();

    void loadSummary();
}
