/*
 * Decides whether the upload screen shows a missing-pieces banner by counting attachments against
 * the required pieces, and treats any refused attachment as not enough.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import android.content.res.Resources

import fr.lorveto.edoc.StringIds
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus

/**
 * Manages banner visibility logic for the upload attachment screen.
 */
class AttachmentBannerHelper(private val resources: Resources) {

    fun isEnoughAttachments(attachments: List<Attachment>, numberOfNecessaryAttachments: Int): Boolean {
        // A refused file fails this check even when the count is met.
        return attachments.none { it.status.attachmentStatus == AttachmentStatus.REFUSED } &&
                attachments.size >= numberOfNecessaryAttachments
    }

    fun getMissingPiecesMessage(attachments: List<Attachment>, piecesRequired: List<String>?): String? {
        if (piecesRequired.isNullOrEmpty()) return null

        val enough = isEnoughAttachments(attachments, piecesRequired.size)

        // An empty attachment list also gives null, so no banner. For required pieces [A, B, C],
        // the string gets "A, B" and "C".
        return if (attachments.isNotEmpty() && !enough) {
            resources.getString(
                StringIds.edoc_missing_pieces_message,
                piecesRequired.subList(0, piecesRequired.size - 1).joinToString(),
                piecesRequired.last()
            )
        } else {
            null
        }
    }
}
