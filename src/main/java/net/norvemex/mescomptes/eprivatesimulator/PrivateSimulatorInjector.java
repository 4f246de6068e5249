/*
 * Static setter that writes an AppointmentEntryRouter straight into the presenter's
 * appointmentActivityRouter field, with no null check.
 */
package net.norvemex.mescomptes.eprivatesimulator;

import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;

/** injector for {@link EPrivateSimulatorPresenter} */
public final class PrivateSimulatorInjector {
    public static void setAppointments(EPrivateSimulatorPresenter activity, AppointmentEntryRouter appointments) {
        activity.appointmentActivityRouter = appointments;
    }
}
