/*
 * Deletes attachments on the server through DeleteAttachmentRepository2 and from
 * inMemory.attachments, the list AttachmentInteractor also fills. deleteAttachment is the main
 * path, and deleteCurrent applies it to the selected attachment. removeLastIfSingle drops the only
 * attachment without any presenter call.
 */
package fr.lorveto.smartcontestation.attachment.interactor

import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentPresenter
import fr.lorveto.smartcontestation.attachment.repository.DeleteAttachmentRepository2
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory

class AttachmentRemover(
    private val inMemory: ConfigurationInMemory,
    private val attachmentRepository: DeleteAttachmentRepository2,
    private val presenter: AttachmentPresenter,
    private val delegate: AttachmentEditPolicy
) {
    /**
     * Acts only when exactly one attachment exists, and makes no presenter update or setLoading
     * call.
     */
    fun removeLastIfSingle() {
        if (inMemory.attachments.size == 1) {
            val attachment = inMemory.attachments.removeLast()
            attachmentRepository.deleteAttachment(attachment.idAttachment)
        }
    }

    fun deleteAttachment(idAttachment: String) {
        // The server delete is issued before the local lookup, so it runs even for an id not held
        // locally.
        attachmentRepository.deleteAttachment(idAttachment)
        val attachment = inMemory.attachments.find { it.idAttachment == idAttachment }
        if (attachment != null) {
            inMemory.attachments.remove(attachment)
            presenter.presentRemovedAttachment(attachment)
        } else {
            // An id not found locally shows the generic error, with no removal shown.
            presenter.presentGenericError()
        }

        presenter.setLoading(delegate.canEdit())
    }

    /**
     * Does nothing when no attachment is selected.
     */
    fun deleteCurrent() {
        inMemory.selectedAttachment?.also { attachment ->
            deleteAttachment(attachment.idAttachment)
        }
    }
}
