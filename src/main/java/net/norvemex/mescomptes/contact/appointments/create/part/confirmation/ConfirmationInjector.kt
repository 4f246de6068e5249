/*
 * Declares the injection entry point for the confirmation activity's dependencies.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.confirmation

interface ConfirmationInjector {
    fun inject(activity: AppointmentPartCreateConfirmationActivity)
}
