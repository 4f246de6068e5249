package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.CalendarEventViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentViewModel;

/**
 * Callbacks used by the presenter to display the created appointment.
 */
public interface ConfirmationView {

    void showSummary(AppointmentViewModel summary);

    void showAgendaEntry(CalendarEventViewModel entry);
}
