/*
 * Moves the data gathered during appointment creation to the confirmation presenter. confirm reads
 * the subject and the appointment choice from the shared in-memory AppointmentCreateData and hands
 * them, with the summary data, to the presenter.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.AppointmentConfirmationPresenter
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData

class AppointmentConfirmationInteractor(private val inMemory: AppointmentCreateData,
                                        private val presenter: AppointmentConfirmationPresenter) {

    fun confirm() {
        try {
            // Subject and choice must both be set before confirm is called. If either is null,
            // MissingAppointmentDataException is thrown. The summary data is passed on without any
            // null check.
            val subject: AppointmentSubjectData = inMemory.subject
                    ?: throw MissingAppointmentDataException
            val choice: AppointmentChoiceData = inMemory.appointmentChoice
                    ?: throw MissingAppointmentDataException

            presenter.present(subject, choice, inMemory.appointmentSummaryData)
        } catch (e: BnpNetworkException) {
            // On a network failure the confirmation is closed instead of presented
            presenter.onCloseClicked()
        }
    }
}
