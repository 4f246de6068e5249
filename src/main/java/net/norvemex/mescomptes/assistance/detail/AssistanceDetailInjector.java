/*
 * Setter helpers that write the appointments router and the detail view model straight into the
 * activity's fields. The component calls both during injection, and each assigns its value as
 * given.
 */
package net.norvemex.mescomptes.assistance.detail;

import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailViewModel;

import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;

public final class AssistanceDetailInjector {

    public static void injectAppointments(AssistanceDetailActivity activity, AppointmentEntryRouter appointments) {
        activity.appointmentActivityRouter = appointments;
    }

    public static void injectDetailRepository(AssistanceDetailActivity target, AssistanceDetailViewModel presenter) {
        target.assistanceDetailViewModel = presenter;
    }
}
