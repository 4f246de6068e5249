/*
 * Receives outcomes from UploadAttachmentPresenter: a formatted error or success.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.shared.error.ErrorDisplayModel

interface UploadAttachmentView {
    fun showError(error: ErrorDisplayModel)
    fun onUploadSucceeded()
}
