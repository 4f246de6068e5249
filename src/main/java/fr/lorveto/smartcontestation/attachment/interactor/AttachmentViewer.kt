/*
 * Both methods only read the shared in-memory configuration and pass values to ReasonPresenter.
 */
package fr.lorveto.smartcontestation.attachment.interactor

import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonPresenter
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory

class AttachmentViewer(
    private val inMemory: ConfigurationInMemory,
    private val presenter: ReasonPresenter
) {
    fun loadAttachments() {
        presenter.presentReason(inMemory.selectedReasonCode)
    }

    fun openSelected() {
        // Nothing is shown when no attachment is selected.
        inMemory.selectedAttachment?.also { presenter.presentAttachmentName(it) }
    }
}
