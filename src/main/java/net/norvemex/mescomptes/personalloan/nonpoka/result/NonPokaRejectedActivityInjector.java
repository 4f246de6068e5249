/*
 * A single static setter writes an AppointmentEntryRouter into a field of
 * PersonalLoanNonPokaRejectedActivity, with no validation of the value.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result;

import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;

public final class NonPokaRejectedActivityInjector {
    public static void injectAppointmentActivityRouter(PersonalLoanNonPokaRejectedActivity target, AppointmentEntryRouter appointmentActivityRouter) {
        target.appointmentActivityRouter = appointmentActivityRouter;
    }
}
