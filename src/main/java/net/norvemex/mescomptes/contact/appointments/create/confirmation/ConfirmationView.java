/*
 * Receives the two results of a confirmation load: the text summary and the calendar entry behind
 * the agenda button.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;

public interface ConfirmationView {

    void showSummary(AppointmentCreateSummaryViewModel summary);

    void showAgendaEntry(AppointmentCalendarViewModel entry);
}
