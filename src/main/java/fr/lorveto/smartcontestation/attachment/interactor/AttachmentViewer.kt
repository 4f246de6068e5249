package fr.lorveto.smartcontestation.attachment.interactor

import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonPresenter
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory

class AttachmentViewer(
    private val inMemory: ConfigurationInMemory,
    private val presenter: ReasonPresenter
) {
    fun loadAttachments() {
        presenter.presentReason(inMemory.currentReasonCode())
    }

    fun openSelected() {
        // Presents nothing when no attachment is selected.
        inMemory.selected()?.also { presenter.presentSelected(it) }
    }
}
