/*
 * Feeds a ReasonView by resolving a reason code to its label string and by wrapping an attachment
 * into a view model named after its file.
 */
package fr.lorveto.smartcontestation.attachment.infrastructure

import android.content.res.Resources
import fr.lorveto.smartcontestation.attachment.domain.SmartContestationAttachment
import fr.lorveto.smartcontestation.common.infrastructure.ReasonCodeMapper

class ReasonPresenter(private val view: ReasonView, private val resources: Resources) {

    fun presentReason(reasonCode: String) {
        // A code without a label resource shows an empty string.
        val reason = ReasonCodeMapper.reasonLabelResId(reasonCode)?.let { resources.getString(it) } ?: "";
        view.showReason(reason)
    }

    fun presentAttachmentName(attachment: SmartContestationAttachment) {
        // Uses the file's own name, as AttachmentPresenter does for removed attachments.
        view.showAttachmentName(AttachmentViewModel(attachment.file.name, attachment.idAttachment, attachment.file))
    }
}
