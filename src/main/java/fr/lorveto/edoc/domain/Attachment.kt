/*
 * Holds one attachment's metadata; id, label, status and isPending are always set, while the rest
 * may be null.
 */
package fr.lorveto.edoc.domain

import org.threeten.bp.ZonedDateTime

data class Attachment(

        val id: String,
        val label: String,
        val ownerId: String?,
        val employeeId: String?,
        val channel: String?,
        val acquisitionDate: ZonedDateTime?,
        val size: Int?,
        val receivedFormat: String?,
        val status: Status2,
        val rejectionReason: String?,
        val rejectionComment: String?,
        val controlIterationAchieved: Int?,
        val position: Int?,
        val isPending: Boolean

) {

    /**
     * Both flags read status.attachmentStatus each time they are accessed, so at most one of them
     * is true at once.
     */
    val isProcessing get() = status.attachmentStatus == AttachmentStatus.PROCESSING

    val isRefused get() = status.attachmentStatus == AttachmentStatus.REFUSED
}
