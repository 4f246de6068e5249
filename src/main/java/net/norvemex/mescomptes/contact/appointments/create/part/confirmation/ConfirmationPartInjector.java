/*
 * Stores the given ConfirmationInteractorWrapper in the activity's controller field. The method is
 * static and keeps no state, so each call simply overwrites the earlier assignment.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.confirmation;

import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationInteractorWrapper;

public final class ConfirmationPartInjector {

    public static void injectPresenter(AppointmentPartCreateConfirmationActivity appointmentPartCreateConfirmationActivity, ConfirmationInteractorWrapper confirmationInteractorWrapper) {
        appointmentPartCreateConfirmationActivity.controller = confirmationInteractorWrapper;
    }
}
