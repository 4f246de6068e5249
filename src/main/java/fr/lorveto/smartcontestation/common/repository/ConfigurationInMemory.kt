package fr.lorveto.smartcontestation.common.repository

import fr.lorveto.smartcontestation.attachment.domain.SmartContestationAttachment
import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard
import fr.lorveto.smartcontestation.common.domain.SmartContestationReason
import fr.lorveto.smartcontestation.common.domain.SmartContestationUserProfileContact
import java.math.BigDecimal

/**
 * What the user chose along one contestation flow (card, operations, reason, attachments, follow-up contact),
 * held in memory and shared by every step of the flow.
 */
class ConfigurationInMemory {

    lateinit var selectedCard: SmartContestationCreditCard

    // Paging of the selected card's operations
    var page = 0
    var isLastPage = false

    // Contested operations, keyed by operation code
    val selectedOperations = mutableMapOf<String, ContestationItem>()

    var isCardLost = false
    var reasons: List<SmartContestationReason> = emptyList()
    var selectedReasonCode = ""
    var selectedReasonLabel = ""
    var disclaimerText = ""
    var exigenceAttachment: Requirement? = null
    var recognizedAmount: BigDecimal? = null
    var description = ""

    val attachments = mutableListOf<SmartContestationAttachment>()
    var selectedAttachment: SmartContestationAttachment? = null

    var userProfile = SmartContestationUserProfileContact()

    fun saveSelectedCard(card: SmartContestationCreditCard) {
        selectedCard = card
    }

    fun saveUserProfile(profile: SmartContestationUserProfileContact) {
        userProfile = profile
    }

    fun select(attachment: SmartContestationAttachment?) {
        selectedAttachment = attachment
    }
}
