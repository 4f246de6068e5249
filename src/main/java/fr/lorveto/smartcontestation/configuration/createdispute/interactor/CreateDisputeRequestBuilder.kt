/*
 * Turns the user's choices stored in ConfigurationInMemory into the request sent to create a
 * dispute. buildRequest reads the preferred contact method to fill the mail or phone field and
 * their modified flags. It then copies the card, reason, description and card-lost state, and maps
 * attachments and selected operations through the two private helpers.
 */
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
            idDocument = it.idAttachment,
            filetype = it.fileType,
            fileName = it.fileName
        )
    }

    /**
     * Makes one entry per selected operation, using its map key as the operation code. Every entry
     * gets the same stored recognizedAmount, or zero when none is stored.
     */
    private fun toOperations() =
        inMemoryRepository.selectedOperations.map {
            SmartContestationCreateDisputeOperation(
                codeOperation = it.key,
                recognizedAmount =  inMemoryRepository.recognizedAmount ?: BigDecimal.ZERO
            )
        }

    fun buildRequest(): SmartContestationCreateDisputeRequest {
        var id = ""
        var idMail = ""
        var isPaperMail = true
        var isPhone = true
        // For an email contact, mail takes the contact id when present, else the address, and
        // topMailModified is true only when the id is null. A phone contact works the same way for
        // phoneNumber and topPhoneNumberModified. Any other contact leaves both fields at their
        // starting values and both modified flags false.
        when (val contact = inMemoryRepository.userProfile.preferredContact) {
            is ContactMethod.EmailContact -> {
                id = contact.id ?: contact.emailAddress
                isPaperMail = contact.id != null
            }
            is ContactMethod.PhoneNumberContact -> {
                idMail = contact.id ?: contact.phoneNumber
                isPhone = contact.id != null
            }
            else -> {
                isPaperMail = true
                isPhone = true
            }
        }
        return SmartContestationCreateDisputeRequest(
            attachedFiles = toAttachments(),
            cardId = inMemoryRepository.selectedCard.id,
            cardLost = inMemoryRepository.isCardLost,
            factsSummary = inMemoryRepository.description,
            mail = id,
            notifMail = inMemoryRepository.userProfile.preferredContact is ContactMethod.EmailContact,
            notifPush = false,
            notifSMS = inMemoryRepository.userProfile.preferredContact is ContactMethod.PhoneNumberContact,
            operations = toOperations(),
            phoneNumber = idMail,
            reason = inMemoryRepository.selectedReasonCode,
            topMailModified = !isPaperMail,
            topPhoneNumberModified = !isPhone
        )
    }

}
