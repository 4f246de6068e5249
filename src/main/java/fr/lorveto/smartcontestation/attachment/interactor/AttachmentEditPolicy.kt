package fr.lorveto.smartcontestation.attachment.interactor

import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory

class AttachmentEditPolicy(private val inMemory: ConfigurationInMemory) {

    // False only when the current reason requires an attachment and none has been added yet
    fun canEdit() = inMemory.reasons.find {
        it.code == inMemory.selectedReasonCode
    }?.exigenceAttachement?.takeIf {
        it == Requirement.Mandatory
    }?.run {
        inMemory.attachments.size > 0
    } ?: true
}
