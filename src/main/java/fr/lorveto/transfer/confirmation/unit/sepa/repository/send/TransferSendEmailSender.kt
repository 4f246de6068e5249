/*
 * The contract for sending a transfer confirmation email built from an XML template, implemented
 * by TransferSendEmailRepository. idTel is the only nullable input, and the method declares
 * ServiceException.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.send

import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.transfer.confirmation.domain.EmailGroup
import fr.lorveto.transfer.confirmation.domain.EmailSepaConfiguration

interface TransferSendEmailSender {

    @Throws(ServiceException::class)
    fun sendConfirmationEmail(
        config: EmailSepaConfiguration,
        emailGroup: EmailGroup,
        advisor: FullAdvisor,
        senderEmail: String,
        idTel: String?,
        xmlTemplate: String,
    )
}
