/*
 * Turns a file the user picked into a server-side attachment and keeps the screen in step with the
 * shared in-memory configuration. A file comes in either from a Uri resolved to a path
 * (importFromUri) or from a copy into a cache directory (importFromStream). Both paths check the
 * size limit and resize images before storeFile uploads the file. On a successful upload,
 * registerAttachment looks up the attachment's name and MIME type, adds it to inMemory.attachments
 * and selects it. The import, limit-check and submit methods end with
 * presenter.setLoading(canEdit()), so the flag reflects the attachment list after the change.
 */
package fr.lorveto.smartcontestation.attachment.interactor

import android.content.ContentResolver
import android.net.Uri
import fr.lorveto.edoc.ImageResizer
import fr.lorveto.edoc.ResizeImageException
import fr.lorveto.edoc.infrastructure.http.FileSizeReader
import fr.lorveto.shared.exhaustive
import fr.lorveto.smartcontestation.attachment.domain.SmartContestationAttachment as Attachment
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentPresenter
import fr.lorveto.smartcontestation.attachment.infrastructure.FileHandler
import fr.lorveto.smartcontestation.attachment.infrastructure.FileHandlerException
import fr.lorveto.smartcontestation.attachment.repository.AddAttachmentResult
import fr.lorveto.smartcontestation.attachment.repository.AttachmentUploadRepository
import fr.lorveto.smartcontestation.attachment.repository.GetAttachmentRepository2
import fr.lorveto.smartcontestation.attachment.repository.GetAttachmentResult
import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import java.io.File

class AttachmentInteractor(
    private val fileHandler: FileHandler,
    private val fileSizeCounter: FileSizeReader,
    private val fileCustomizer: ImageResizer,
    private val contentResolver: ContentResolver,
    private val inMemory: ConfigurationInMemory,
    private val addAttachmentRepository: AttachmentUploadRepository,
    private val getAttachmentRepository: GetAttachmentRepository2,
    private val presenter: AttachmentPresenter,
    private val delegate: AttachmentEditPolicy
) {
    companion object {
        /**
         * checkAttachmentLimit compares against this bound: with 5 or more attachments it shows
         * the max-files error instead of the requirement.
         */
        const val MAX_ATTACHEMENTS = 5
    }

    fun storeFile(file: File) {
        // An attachment is registered only after the upload returns an id; a failed upload just
        // shows the generic error.
        when (val result =
            addAttachmentRepository.uploadAttachment(file)) {
            is AddAttachmentResult.Success -> {
                registerAttachment(result.idAttachment, file)
            }
            is AddAttachmentResult.AddAttachmentFailure -> presenter.presentGenericError()
        }.exhaustive
    }

    /**
     * An empty absolute path counts as an unresolved file and gets the generic error. There is no
     * catch here, so an exception from toFile propagates after the finally block has run.
     */
    fun importFromUri(uriFile: Uri) {
        try {
            val file = fileHandler.toFile(uriFile)

            if (file.absolutePath.isNotEmpty()) {

                // The size is read from the resolved path, and an oversize file gets an upload
                // error naming it. This path resizes the file whatever its extension.
                if (fileHandler.isWithinSizeLimit(fileSizeCounter.getFileSizeFromPath(file.absolutePath))) {
                    try {
                        fileCustomizer.resizeImageAtPath(file.absolutePath)
                        storeFile(file)
                    } catch (e: ResizeImageException) {
                        presenter.presentGenericError()
                    }
                } else {
                    presenter.presentUploadError(file.name)
                }
            } else {
                presenter.presentGenericError()
            }
        } finally {
            // canEdit is true unless the selected reason's requirement is Mandatory and no
            // attachment exists yet, e.g. Mandatory with 0 attachments gives false.
            presenter.setLoading(delegate.canEdit())
        }
    }

    /**
     * The Uri's content is copied into cacheDir first, but its size is measured from a fresh
     * stream opened on the same Uri, not from the copy. Only FileHandlerException is caught here.
     */
    fun importFromStream(cacheDir: File, uriFile: Uri) {
        try {
            val file = fileHandler.copyToCache(cacheDir, uriFile)

            if (fileHandler.isWithinSizeLimit(
                    fileSizeCounter.getStreamSize(
                        contentResolver.openInputStream(uriFile)
                    )
                )
            ) {

                // The type comes from the name suffix: "photo.png" is resized, "report.pdf" is
                // uploaded unchanged, and "notes.txt" gets the file-type error.
                if (isImageFile(file.name)) {
                    try {
                        fileCustomizer.resizeImageAtPath(file.absolutePath)
                    } catch (e: ResizeImageException) {
                        presenter.presentGenericError()
                        // These early returns still run the finally block, so the loading state is
                        // updated on every exit.
                        return
                    }
                } else if (!file.name.endsWith("pdf")) {
                    presenter.presentFileTypeError()
                    return
                }
                storeFile(file)

            } else {
                presenter.presentUploadError(file.name)
            }

        } catch (ex: FileHandlerException) {
            // A failure to copy into the cache is reported only by the generic error.
            presenter.presentGenericError();
        } finally {
            presenter.setLoading(delegate.canEdit())
        }
    }

    /**
     * Below the limit, the screen shows the reason's requirement, falling back to Optional when
     * inMemory.exigenceAttachment is null.
     */
    fun checkAttachmentLimit() {
        if (inMemory.attachments.size < MAX_ATTACHEMENTS) {
            presenter.presentRequirement(
                inMemory.selectedReasonCode,
                inMemory.exigenceAttachment ?: Requirement.Optional
            )
        } else {
            presenter.presentMaxFilesError()
        }
        presenter.setLoading(delegate.canEdit())
    }

    /**
     * The file name and type come from the server lookup, not from the local File. The new
     * attachment is appended and becomes the selected one before the presenter is told.
     */
    fun registerAttachment(idAttachment: String, file: File) {
        when (val result =
            getAttachmentRepository.getAttachment(idAttachment)) {
            is GetAttachmentResult.Success -> {
                val attachment = Attachment(
                    idAttachment = idAttachment,
                    file = file,
                    fileName = result.fileName,
                    fileType = result.mimeType
                )
                inMemory.attachments.add(attachment)
                inMemory.select(attachment)

                presenter.presentAddedAttachment(inMemory.selectedReasonCode, attachment)
            }
            is GetAttachmentResult.GetAttachmentFailure -> presenter.presentGenericError()
        }.exhaustive
    }

    /**
     * With at least one attachment, the list is shown; with none, the requirement is shown again
     * instead.
     */
    fun submit() {
        if (inMemory.attachments.size > 0)
            presenter.presentAttachments(inMemory.selectedReasonCode, inMemory.attachments)
        else
            presenter.presentRequirement(
                inMemory.selectedReasonCode,
                inMemory.exigenceAttachment ?: Requirement.Optional
            )

        presenter.setLoading(delegate.canEdit())
    }

    /**
     * Only updates the alert and leaves the loading state untouched.
     */
    fun refresh() {
        presenter.presentRequirementAlert(
            inMemory.selectedReasonCode,
            inMemory.exigenceAttachment ?: Requirement.Optional
        )
    }

    /**
     * An id with no match passes null to select.
     */
    fun selectAttachment(idAttachment: String) {
        inMemory.select(inMemory.attachments.find { it.idAttachment == idAttachment })
    }

    /**
     * The match is case-sensitive, so "photo.JPG" is not treated as an image.
     */
    fun isImageFile(name: String): Boolean {
        return name.endsWith("jpg") || name.endsWith("jpeg") || name.endsWith("png")
    }
}
