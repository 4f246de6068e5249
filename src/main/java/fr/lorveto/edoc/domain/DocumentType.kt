package fr.lorveto.edoc.domain

import fr.lorveto.edoc.infrastructure.android.DocumentStatus
import fr.lorveto.edoc.infrastructure.android.DocumentStatusMapper

/**
 * A document type is either a single upload slot or a group of subtypes.
 */
sealed class DocumentType {
    abstract val label: String
    abstract val id: String
    abstract val piecesRequired: List<String>?
    abstract val additionalInformation: String?
    abstract val isComplete: Boolean // propriété abstraite

    data class SingleType(
        override val label: String,
        override val id: String,
        override val additionalInformation: String?,
        override val piecesRequired: List<String>?,
        val isDigitalAllowed: Boolean,
        val attachments: List<Attachment>?,
        // The values that condition this type (EdocListInteractor keeps conditioned types first);
        // no mapped response carries them yet, so null: every type is kept
        val conditionValues: List<String>? = null
    ) : DocumentType() {
        /**
         * Complete as soon as one attachment is processing; null or empty attachments mean
         * incomplete.
         */
        override val isComplete: Boolean // implémentation de la propriété abstraite
            get() = !attachments.isNullOrEmpty() && attachments.any { it.isProcessing }
        /**
         * Same rule as DocumentSubType.getStatus: digital disabled yields the empty status
         * whatever was uploaded.
         */
        fun getStatus(): DocumentStatus {
            val attachmentList = attachments?: emptyList()
            return if (!isDigitalAllowed) {
                DocumentStatus.StatusDocumentEmpty
            } else {
                DocumentStatusMapper.toStatus(attachmentList)
            }
        }
    }

    data class MultiType(
        override val label: String,
        override val id: String,
        override val additionalInformation: String?,
        override val piecesRequired: List<String>?,
        val subTypes: List<DocumentSubType>
    ) : DocumentType() {
        /**
         * A MultiType with no subtypes is complete, because all() is true on empty.
         */
        override val isComplete: Boolean
           // implémentation de la propriété abstraite
            get() = subTypes.all { it.hasAllAttachments() }
    }
}
