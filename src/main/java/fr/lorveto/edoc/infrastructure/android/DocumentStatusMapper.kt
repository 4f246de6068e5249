/*
 * Turns a document's attachment list into a single DocumentStatus by testing cases in a fixed
 * order, so an earlier match wins even when later cases also hold. Dated statuses take the date of
 * the latest attachment, and a shared helper picks between validated and already owned.
 */
package fr.lorveto.edoc.infrastructure.android

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentAlreadyOwned
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentIncomplete
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentProcessing
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentRefused
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentToSend
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentToSendLimit
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentValidated
import org.threeten.bp.ZonedDateTime

object DocumentStatusMapper {
    fun toStatus(attachments: List<Attachment>): DocumentStatus {
        // Order decides overlaps: a list with one REFUSED and one PROCESSING attachment is
        // reported as refused, because that case is tested before processing.
        return when {
            isAllSignedNoneRefused(attachments) -> {
                StatusDocumentIncomplete(getLastSendingDate(attachments))
            }
            attachments.any { it.status.attachmentStatus == AttachmentStatus.REFUSED } -> {
                StatusDocumentRefused(getLastSendingDate(attachments))
            }
            (attachments.all { it.status.attachmentStatus == AttachmentStatus.TO_SEND }) && attachments.size < 5 -> {
                StatusDocumentToSend
            }
            (attachments.any { it.status.attachmentStatus == AttachmentStatus.TO_SEND }) && attachments.size == 5 -> {
                StatusDocumentToSendLimit
            }
            (attachments.any { it.status.attachmentStatus == AttachmentStatus.PROCESSING }) -> {
                StatusDocumentProcessing(getLastSendingDate(attachments))
            }
            // When an ALREADY_OWNED attachment sits beside a VALIDATED one, the document is
            // reported as processing rather than validated.
            attachments.any { it.status.attachmentStatus == AttachmentStatus.ALREADY_OWNED } -> {
                when {
                    attachments.any { it.status.attachmentStatus == AttachmentStatus.VALIDATED } -> {
                        StatusDocumentProcessing(getLastSendingDate(attachments))
                    }
                    else -> {
                        getStatusForLatestDocument(attachments)
                    }
                }
            }
            else -> {
                getStatusForLatestDocument(attachments)
            }
        }
    }

    /**
     * Any VALIDATED attachment gives validated, otherwise already owned; for example one TO_SEND
     * and two VALIDATED attachments fail both send cases (not all TO_SEND, size not five) and end
     * here as validated.
     */
    private fun getStatusForLatestDocument(attachments: List<Attachment>): DocumentStatus {
        return when {
            attachments.any { it.status.attachmentStatus == AttachmentStatus.VALIDATED } -> {
                StatusDocumentValidated((getLastSendingDate(attachments)))
            }
            else -> {
                StatusDocumentAlreadyOwned(getLastSendingDate(attachments))
            }
        }
    }

    // Acquisition date of the most recent attachment
    private fun getLastSendingDate(attachments: List<Attachment>): ZonedDateTime? {
        // first() needs a non-empty list; every caller reaches this only after the empty list has
        // been taken by the send case.
        return attachments.sortedByDescending { it.acquisitionDate }.first().acquisitionDate
    }

    /**
     * True only for a non-empty list where every attachment reports isPending and none is REFUSED;
     * the isNotEmpty check keeps all() from matching an empty list vacuously.
     */
    private fun isAllSignedNoneRefused(attachments: List<Attachment>): Boolean {
        return attachments.isNotEmpty() && attachments.all { it.isPending } && !attachments.any { it.status.attachmentStatus == AttachmentStatus.REFUSED }
    }
}
