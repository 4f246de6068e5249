package net.norvemex.mescomptes.eprivatesimulator;

import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;

/** injector for {@link PrivateSimulatorActivity} */
public final class PrivateSimulatorInjector {
    /**
     * Stores the router in the activity's appointmentEntryRouter field as given.
     */
    public static void setAppointments(PrivateSimulatorActivity activity, AppointmentEntryRouter appointments) {
        activity.appointmentEntryRouter = appointments;
    }
}
