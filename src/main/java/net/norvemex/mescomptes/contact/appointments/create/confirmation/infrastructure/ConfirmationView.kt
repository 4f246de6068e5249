/*
 * Display contract driven by the confirmation presenter: show the built confirmation view model,
 * or dismiss the screen.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure

import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel.AppointmentConfirmationViewModel

interface ConfirmationView {
    fun showConfirmation(viewModel: AppointmentConfirmationViewModel)
    fun dismiss()
}
