package fr.lorveto.smartcontestation.attachment.infrastructure

import fr.lorveto.smartcontestation.attachment.interactor.AttachmentViewer

/**
 * Sends the attachment display screen's loads to the viewer (declared nowhere: written from the screen's calls and
 * the component that builds it on an AttachmentViewer).
 */
class AttachmentDisplayPresenter(private val interactor: AttachmentViewer) {

    fun loadReason() {
        interactor.loadAttachments()
    }

    fun loadAttachment() {
        interactor.openSelected()
    }
}
