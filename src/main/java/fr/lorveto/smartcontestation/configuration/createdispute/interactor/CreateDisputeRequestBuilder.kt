package fr.lorveto.smartcontestation.configuration.createdispute.interactor

import fr.lorveto.smartcontestation.common.domain.ContactMethod
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeAttachment
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeOperation
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeRequest
import java.math.BigDecimal

class CreateDisputeRequestBuilder(
    private val inMemoryRepository: ConfigurationInMemory
) {
    private fun toAttachments() = inMemoryRepository.attachments.map {
        SmartContestationCreateDisputeAttachment(
            idAttachment = it.idAttachment,
            fileType = it.fileType,
            fileName = it.fileName
        )
    }

    /**
     * Every operation carries the same recognized amount rather than its own amount, and falls
     * back to zero when none is set.
     */
    private fun toOperations() =
        inMemoryRepository.operations.map {
            SmartContestationCreateDisputeOperation(
                operationId = it.key,
                amount =  inMemoryRepository.recognizedAmount ?: BigDecimal.ZERO
            )
        }

    /**
     * The flags start as true, so for a contact method that is neither email nor phone, both
     * phoneSend and paperMailSend end up false.
     */
    fun buildRequest(): SmartContestationCreateDisputeRequest {
        var id = ""
        var idMail = ""
        var isPaperMail = true
        var isPhone = true
        when (val contact = inMemoryRepository.contestation.contactMethod) {
            is ContactMethod.EmailContact -> {
                // A stored contact id takes precedence over the raw address. paperMailSend becomes
                // true only when there is no id.
                id = contact.id ?: contact.emailAddress
                isPaperMail = contact.id != null
            }
            is ContactMethod.PhoneNumberContact -> {
                // The id is used if present, otherwise the number. phoneSend becomes true only
                // when there is no id.
                idMail = contact.id ?: contact.phoneNumber
                isPhone = contact.id != null
            }
            else -> {
                isPaperMail = true
                isPhone = true
            }
        }
        return SmartContestationCreateDisputeRequest(
            idAttachments = toAttachments(),
            cardId = inMemoryRepository.selectedCard.cardId,
            comment = inMemoryRepository.comment,
            factsSummary = inMemoryRepository.factsSummary,
            idMail = id,
            mailRecommended = inMemoryRepository.contestation.contactMethod is ContactMethod.EmailContact,
            paperMailRecommended = false,
            merchantPhone = inMemoryRepository.contestation.contactMethod is ContactMethod.PhoneNumberContact,
            operations = toOperations(),
            paperMailFormat = idMail,
            reasonCode = inMemoryRepository.selectedReasonCode,
            paperMailSend = !isPaperMail,
            phoneSend = !isPhone
        )
    }

}
