/*
 * Maps each user action on attachments onto a call to one of two interactors, without adding logic
 * or returning a value. Additions, cache imports, loading, reloading, selection and the limit
 * check go to the AttachmentInteractor. Deletions go to the AttachmentRemover.
 */
package fr.lorveto.smartcontestation.attachment.infrastructure

import android.net.Uri
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentInteractor
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentRemover
import java.io.File

class AttachmentController(private val addInteractor: AttachmentInteractor,
                           private val deleteInteractor: AttachmentRemover) {

    fun addAttachment(uriFile: Uri) {
        addInteractor.importFromUri(uriFile)
    }

    /**
     * Hands the caller's cache directory along with the Uri to the stream-based import, unlike
     * addAttachment, which passes only the Uri.
     */
    fun addAttachmentToCache(cacheDir: File, uriFile: Uri) {
        addInteractor.importFromStream(cacheDir, uriFile)
    }

    /**
     * Despite its name, this only asks the add interactor to check its attachment limit.
     */
    fun clearAttachments() {
        addInteractor.checkAttachmentLimit()
    }

    /**
     * Forwards to removeLastIfSingle rather than to any bulk delete.
     */
    fun deleteAllAttachments() {
        deleteInteractor.removeLastIfSingle()
    }

    fun deleteAttachment(idAttachment: String) {
        deleteInteractor.deleteAttachment(idAttachment)
    }

    fun resetDeletions() {
        deleteInteractor.deleteCurrent()
    }
    fun loadAttachments() {
        addInteractor.submit()
    }

    fun reloadAttachments() {
        addInteractor.refresh()
    }

    /**
     * Returns nothing; the id is only forwarded to selectAttachment.
     */
    fun getAttachmentsByReason(idAttachment: String) {
        addInteractor.selectAttachment(idAttachment)
    }
}
