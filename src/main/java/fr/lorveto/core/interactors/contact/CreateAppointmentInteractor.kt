/*
 * Turns a filled AppointmentForm into an AppointmentsCreateConfiguration and sends it through the
 * contact update repository. buildAppointment reads the fields in argument order and throws
 * MissingFieldException at the first null required one. So a request goes out only when every
 * required field is present.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AppointmentForm
import fr.lorveto.core.entity.contact.AppointmentsCreateConfiguration
import fr.lorveto.core.repository.contact.ContactUpdateRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CreateAppointmentInteractor(
    private val appointmentsCreateRepository: ContactUpdateRepository
    ) {
    @Throws(MissingFieldException::class)
    private fun buildAppointment(data: AppointmentForm): AppointmentsCreateConfiguration {
        // Arguments are positional and must follow the constructor's parameter order. comment is
        // the only optional field, and a null comment becomes an empty string.
        return AppointmentsCreateConfiguration(
            data.onlineAgencyBranchCode ?: throw MissingFieldException(),
            data.type ?: throw MissingFieldException(),
            data.duration ?: throw MissingFieldException(),
            data.sendableDate ?: throw MissingFieldException(),
            data.comment ?: "",
            data.reason ?: throw MissingFieldException(),
            data.email ?: throw MissingFieldException(),
            data.phone ?: throw MissingFieldException(),
            data.advisorUid ?: throw MissingFieldException(),
            data.sendableTime ?: throw MissingFieldException(),
            data.recall ?: throw MissingFieldException(),
            data.recallSms ?: throw MissingFieldException(),
            data.recallMail ?: throw MissingFieldException()
        )
    }

    @Throws(BnpNetworkException::class, MissingFieldException::class)
    fun createAppointment(collectData: AppointmentForm){
        // The form is built before the repository call, so a MissingFieldException means no
        // request was sent.
        appointmentsCreateRepository.updateContact(buildAppointment(collectData))
    }
}
