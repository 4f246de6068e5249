package fr.lorveto.edoc.infrastructure.android.uploadattachment

import android.graphics.Bitmap

import java.io.File

/**
 * View interface for showing an attachment result.
 */
interface AttachmentView {
    /**
     * Receives the decoded image for an image piece.
     */
    fun showPreview(bitmap: Bitmap)
    fun openFile(file: File)
    /**
     * Shared by unavailable pieces and conversion failures, so it takes no detail.
     */
    fun showError()
}
