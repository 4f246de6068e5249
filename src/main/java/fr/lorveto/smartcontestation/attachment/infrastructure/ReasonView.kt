/*
 * Receives a resolved reason label and an attachment view model.
 */
package fr.lorveto.smartcontestation.attachment.infrastructure

interface ReasonView {
    fun showReason(reason: String)
    fun showAttachmentName(attachment: AttachmentViewModel)
}
