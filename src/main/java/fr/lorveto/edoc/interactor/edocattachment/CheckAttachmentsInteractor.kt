/*
 * Calls the presenter's onEmptyAttachments once if at least one attachment in the list is refused,
 * and does nothing otherwise.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages

class CheckAttachmentsInteractor(private val presenter: UploadAttachmentMessages
) {
    fun checkAttachments(attachmentList: List<Attachment>) {
        // An empty list makes any() return false, so no message is sent.
        if (attachmentList.any { attachment ->
                    attachment.isRefused
                }) {
            presenter.onEmptyAttachments()
        }
    }
}
