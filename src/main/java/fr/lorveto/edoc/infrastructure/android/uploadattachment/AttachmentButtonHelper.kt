/*
 * Computes the add and transmit button states from the attachment list and the required count, and
 * uses a count of five when no count is given.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus

/**
 * Pure business logic for button state calculation in the upload attachment screen.
 */
class AttachmentButtonHelper {

    fun getRequiredCount(numberOfNecessaryAttachments: Int?): Int {
        return if (isNullOrZero(numberOfNecessaryAttachments))
            DEFAULT_NUMBER_ATTACHMENTS
        else
            numberOfNecessaryAttachments!!
    }

    fun canTransmit(attachments: List<Attachment>, numberOfNecessaryAttachments: Int?): Boolean {
        // With a null or zero count, the size check is skipped. Otherwise the size must match
        // exactly: 3 required with 2 or 4 attachments gives false.
        if (isNullOrZero(numberOfNecessaryAttachments) ||
            attachments.size == getRequiredCount(numberOfNecessaryAttachments)
        ) {
            // After that, no file may be refused and at least one must still be waiting to be
            // sent.
            if (attachments.none {
                    it.status.attachmentStatus == AttachmentStatus.REFUSED
                } && attachments.any { it.status.attachmentStatus == AttachmentStatus.TO_SEND })
                return true
        }
        return false
    }

    fun hasMissingAttachments(attachments: List<Attachment>, numberOfNecessaryAttachments: Int?): Boolean {
        return attachments.size < getRequiredCount(numberOfNecessaryAttachments)
    }

    fun isNullOrZero(numberOfNecessaryAttachments: Int?): Boolean {
        return numberOfNecessaryAttachments == null || numberOfNecessaryAttachments == 0
    }

    companion object {
        private const val DEFAULT_NUMBER_ATTACHMENTS = 5
    }
}
