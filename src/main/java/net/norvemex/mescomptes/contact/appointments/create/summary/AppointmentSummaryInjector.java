/*
 * Declares the single injection call the activity makes at the start of onCreate.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

public interface AppointmentSummaryInjector {
    void inject(AppointmentCreateSummaryActivity activity);
}
