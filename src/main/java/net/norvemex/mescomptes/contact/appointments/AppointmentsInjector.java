/*
 * Assigns the three appointment collaborators onto an AppointmentsFragment by writing its fields
 * directly. Each method overwrites any earlier value and does not check for null.
 * AppointmentsComponent calls all three after the analytics and main activity injections.
 */
package net.norvemex.mescomptes.contact.appointments;

import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentAdapter;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListController;

public final class AppointmentsInjector {
    public static void injectAppointmentsController(AppointmentsFragment appointmentsFragment, AppointmentListController appointmentListController) {
        appointmentsFragment.appointmentsController = appointmentListController;
    }

    public static void injectCancelAppointmentController(AppointmentsFragment appointmentsFragment, CancelAppointmentAdapter cancelAppointmentAdapter) {
        appointmentsFragment.cancelAppointmentController = cancelAppointmentAdapter;
    }

    public static void injectAppointmentActivityRouter(AppointmentsFragment appointmentsFragment, AppointmentEntryRouter appointmentEntryRouter) {
        appointmentsFragment.appointmentActivityRouter = appointmentEntryRouter;
    }
}
