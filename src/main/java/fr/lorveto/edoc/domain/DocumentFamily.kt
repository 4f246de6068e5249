/*
 * Groups document types into one family and reports whether it is complete and what statuses it
 * shows. getStatuses picks a path from isList: list families pool every attachment of every type
 * and subtype into one mapped status, while other families yield one status per single type or per
 * subtype. Nothing is cached; each call fills a fresh list.
 */
package fr.lorveto.edoc.domain

import fr.lorveto.edoc.infrastructure.android.DocumentStatus
import fr.lorveto.edoc.infrastructure.android.DocumentStatusMapper
import fr.lorveto.edoc.infrastructure.android.anyEnabled

data class DocumentFamily(
    val label: String,
    val id: String,
    val isList: Boolean,
    val documentTypes: List<DocumentType>,
    val category: Requirement // Obligatoire, Facultatif, Non demandé, Dispensé
) {

    // vrai si tous les documentType sont complets dans cette famille
    fun isComplete(): Boolean {
        // An empty documentTypes list counts as complete, since all is true on no elements.
        return documentTypes.all { it.isComplete }
    }

    fun getStatuses(): List<DocumentStatus> {
        val statuses = mutableListOf<DocumentStatus>()

        if (isList) {
            collectRequiredPieces(documentTypes, statuses)
        } else {
            collectAttachmentStatuses(documentTypes, statuses)
        }
        return statuses
    }

    fun collectAttachmentStatuses(
        documentTypes: List<DocumentType>,
        statuses: MutableList<DocumentStatus>
    ) {
        // Two single types plus a multi type with three subtypes yield five statuses, in list
        // order.
        documentTypes.forEach { type ->
            when (type) {
                is DocumentType.SingleType -> {
                    statuses.add(type.getStatus())
                }
                is DocumentType.MultiType -> {
                    type.subTypes.forEach { subType ->
                        statuses.add(subType.getStatus())
                    }
                }
            }
        }
    }

    fun collectRequiredPieces(
        documentTypes: List<DocumentType>,
        statuses: MutableList<DocumentStatus>
    ) {
        // This checks the family's own types, not the parameter; with no enabled type, the result
        // is just the empty status.
        val isDigitalAllowed = anyEnabled(this.documentTypes)

        if (isDigitalAllowed.not()) {
            statuses.add(DocumentStatus.StatusDocumentEmpty)
        } else {
            val allAttachments: MutableList<Attachment> = mutableListOf()

            // Null attachment lists add nothing, so one mapping covers the whole pool.
            documentTypes.forEach { type ->
                when (type) {
                    is DocumentType.SingleType -> {
                        allAttachments.addAll(type.attachments.orEmpty())
                    }
                    is DocumentType.MultiType -> {
                        type.subTypes.forEach { subType ->
                            allAttachments.addAll(subType.attachments.orEmpty())
                        }
                    }
                }
            }

            val statusGlobal = DocumentStatusMapper.toStatus(allAttachments)
            statuses.add(statusGlobal)
        }
    }
}
