package fr.lorveto.edoc.domain

import fr.lorveto.edoc.infrastructure.android.DocumentStatus
import fr.lorveto.edoc.infrastructure.android.DocumentStatusMapper

data class DocumentSubType(
    val label: String,
    val attachments: List<Attachment>?,
    val piecesRequired: List<String>?,
    val isDigitalAllowed: Boolean,
    val id: String,
    // Same as DocumentType.SingleType.conditionValues: null until a response carries them
    val conditionValues: List<String>? = null,
    ) {

    /**
     * A missing attachments list is mapped as empty rather than null.
     */
    fun getStatus(): DocumentStatus {
        val attachmentList = attachments?: emptyList()
        // When digital upload is off, attachments are ignored and the status is always empty.
        return if (!isDigitalAllowed) {
            DocumentStatus.StatusDocumentEmpty
        } else {
            DocumentStatusMapper.toStatus(attachmentList)
        }
    }

    // vrai s'il existe au moins un attachment dont isProcessing est vrai
    fun hasAllAttachments(): Boolean {
        // Despite the name, one processing attachment is enough; null or empty lists give false.
        return !attachments.isNullOrEmpty() && attachments.any { it.isProcessing }
    }
}
