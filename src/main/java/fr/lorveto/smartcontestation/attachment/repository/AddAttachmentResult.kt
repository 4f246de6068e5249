/*
 * Outcome of an attachment upload: either the new attachment id or a failure.
 */
package fr.lorveto.smartcontestation.attachment.repository

sealed class AddAttachmentResult {
    data class Success(val idAttachment: String) : AddAttachmentResult()
    object AddAttachmentFailure : AddAttachmentResult()
}
