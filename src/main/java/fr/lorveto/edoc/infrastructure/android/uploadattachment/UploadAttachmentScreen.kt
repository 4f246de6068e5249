/*
 * Display operations driven by UploadAttachmentMessages; the error methods receive text that is
 * already localized.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

interface UploadAttachmentScreen {
    fun hideProgress()
    fun showAttachmentAdded()
    fun close()
    fun showFileSizeError(message: String)
    fun showFileTypeError(msg: String)
    fun showEmptyState()
}
