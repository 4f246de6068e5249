/*
 * Sends the confirmation email through one repository call after gathering its inputs. These are
 * the recipient addresses, the validated contact for the session's segment, the sender address and
 * the user id, together with the prepared configuration and template text. Failures from any of
 * these calls are not handled here and propagate to the caller.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.confirmation.domain.EmailSepaConfiguration
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender

class SendEmailInteractor(
        private val destRepository: TransferEmailDestRepository,
        private val repository: TransferSendEmailSender,
        private val senderRepository: SenderEmailRepository,
        private val contactsInteractor: ContactInteractor,
        private val sessionRepository: SessionStore) {

    /**
     * Kotlin has no checked exceptions, so this annotation only declares them for Java callers.
     */
    @Throws(BnpNetworkException::class, SessionStore.SessionException::class)
    fun send(config: EmailSepaConfiguration, xmlTemplate: String) {
        repository.sendConfirmationEmail(config, destRepository.getEmailDests(), contactsInteractor.getValidatedContact(sessionRepository.segment), senderRepository.fetchSenderEmail(), sessionRepository.userId, xmlTemplate)
    }

}
