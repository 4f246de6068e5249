/*
 * Declares what the appointment creation graph exposes: injection of the creation activity, plus
 * the injectors for the summary and confirmation steps.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationMembersInjector;
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentSummaryInjector;

public interface AppointmentCreateComponent {


    void inject(AppointmentCreateActivity appointmentCreateActivity);

    AppointmentSummaryInjector summaryInjector();

    ConfirmationMembersInjector confirmationInjector();
}
