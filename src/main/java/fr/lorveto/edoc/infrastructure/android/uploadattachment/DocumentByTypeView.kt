/*
 * Receives everything the document type presenter computes: the raw attachments, the row models
 * with an optional missing-pieces message, the banner, the title, the button states and errors.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * View interface for the document type attachment screen.
 */
interface DocumentByTypeView {
    fun showSendBanner(messageProvided: String, showBanner: Boolean)
    fun showAttachments(attachments: List<Attachment>)
    fun showDisplayModels(displayModels: List<AttachmentDisplayModel>, missingPiecesMessage: String?)
    fun showTitle(title: String)
    fun setTransmitEnabled(enabled: Boolean)
    fun setAddEnabled(enabled: Boolean)
    fun showError(error: ErrorDisplayModel)
}
