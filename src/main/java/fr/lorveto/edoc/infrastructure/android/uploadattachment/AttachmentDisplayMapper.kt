/*
 * Turns each domain attachment into a row model for the list, keeping the input order. The status
 * picks a label string, a color resource id and which buttons show; the optional date is
 * formatted, and the rejection text comes from either the reason or the comment.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import android.content.res.Resources

import fr.lorveto.edoc.EdocResourceIds
import fr.lorveto.edoc.StringIds
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.shared.android.formatter.DateFormatter

import org.threeten.bp.ZonedDateTime

/**
 * Maps domain models to display models for the attachment list.
 */
class AttachmentDisplayMapper(private val resources: Resources, private val dateFormatter: DateFormatter) {

    fun toDisplayModels(attachments: List<Attachment>): List<AttachmentDisplayModel> {
        return attachments.map { attachment ->
            AttachmentDisplayModel(
                id = attachment.id,
                label = attachment.label,
                status = getStatusLabel(attachment.status.attachmentStatus),
                colorStatus = getStatusColor(attachment.status.attachmentStatus),
                acquisitionDate = formatAcquisitionDate(attachment.acquisitionDate),
                showAcquisitionDate = attachment.status.attachmentStatus != AttachmentStatus.TO_SEND,
                showRejectionReasonButton = attachment.status.attachmentStatus == AttachmentStatus.REFUSED
                        && !attachment.rejectionReason.isNullOrEmpty(),
                showReplaceFileButton = attachment.status.attachmentStatus == AttachmentStatus.REFUSED,
                showDeleteFileButton = attachment.status.attachmentStatus == AttachmentStatus.TO_SEND,
                rejectionText = resolveRejectionReason(attachment.rejectionReason, attachment.rejectionComment)
            )
        }
    }

    /**
     * Both when blocks are exhaustive over the status enum, so a new status fails to compile until
     * it has a color and a label here. Validated and already-owned share one color.
     */
    private fun getStatusColor(status: AttachmentStatus) = when (status) {
        AttachmentStatus.TO_SEND -> EdocResourceIds.status_to_send_color
        AttachmentStatus.PROCESSING -> EdocResourceIds.status_processing_color
        AttachmentStatus.VALIDATED -> EdocResourceIds.status_validated_color
        AttachmentStatus.ALREADY_OWNED -> EdocResourceIds.status_validated_color
        AttachmentStatus.REFUSED -> EdocResourceIds.status_refused_color
    }

    private fun getStatusLabel(status: AttachmentStatus) = when (status) {
        AttachmentStatus.TO_SEND -> resources.getString(StringIds.edoc_status_waiting_send)
        AttachmentStatus.PROCESSING -> resources.getString(StringIds.edoc_status_pending)
        AttachmentStatus.VALIDATED -> resources.getString(StringIds.edoc_status_validated_file)
        AttachmentStatus.ALREADY_OWNED -> resources.getString(StringIds.edoc_status_file_already_obtained)
        AttachmentStatus.REFUSED -> resources.getString(StringIds.edoc_status_refused_file)
    }

    private fun formatAcquisitionDate(acquisitionDate: ZonedDateTime?): String {
        // A null date gives an empty string, so the model field is never null.
        return acquisitionDate?.let { dateFormatter.formatSmallZoned(it) } ?: ""
    }

    private fun resolveRejectionReason(rejectionReason: String?, rejectionComment: String?): String? {
        // When the reason equals the constant below, the free-text comment is shown instead, even
        // if that comment is null. Any other reason, including null, is shown as it is.
        return if (REJECTION_REASON_OTHER == rejectionReason)
            rejectionComment
        else
            rejectionReason
    }

    companion object {
        private const val REJECTION_REASON_OTHER = "Autre"
    }
}
