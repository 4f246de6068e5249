/*
 * Turns upload outcomes into calls on an UploadAttachmentScreen, and fetches localized error text
 * from Resources before passing it to the screen.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import android.content.res.Resources
import fr.lorveto.edoc.StringIds

class UploadAttachmentMessages(val view: UploadAttachmentScreen, val resource: Resources) {

    fun onUploadFinished() {
        view.hideProgress()
        view.showAttachmentAdded()
    }

    fun onDismiss() {
        view.close()
    }

    fun onFileTooLarge(filename: String) {
        // The filename fills the format argument of the file-size error string.
        view.showFileSizeError(resource.getString(StringIds.file_size_error_content, filename))
    }

    fun onInvalidFileType() {
        view.showFileTypeError(resource.getString(StringIds.file_type_error_content))
    }

    fun onEmptyAttachments() {
        view.showEmptyState()
    }
}
