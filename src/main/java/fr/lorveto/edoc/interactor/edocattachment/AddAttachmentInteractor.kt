/*
 * Checks a user-chosen file by content type and size, then uploads it as an image or PDF piece and
 * reports the outcome through UploadAttachmentMessages. addAttachment derives the extension from
 * the ContentResolver MIME type and routes to processImage or processPdf. Both paths end in
 * sendPiece, which builds the AddPieceRequest with the session's iKpiPhysical. Each handled path
 * ends in exactly one presenter callback.
 */
package fr.lorveto.edoc.interactor.edocattachment

import android.content.ContentResolver
import android.webkit.MimeTypeMap
import fr.lorveto.edoc.CaptureFile
import fr.lorveto.edoc.ImageResizer
import fr.lorveto.edoc.ResizeImageException
import fr.lorveto.edoc.domain.AddPieceRequest
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.http.AttachmentType
import fr.lorveto.edoc.infrastructure.http.FileSizeReader
import fr.lorveto.edoc.interactor.AddPieceResult
import fr.lorveto.edoc.interactor.AddPieceUseCase
import fr.lorveto.shared.session.SessionStore
import java.io.File

class AddAttachmentInteractor(
    private val addPieceRepository: AddPieceUseCase,
    private val presenter: UploadAttachmentMessages,
    private val sessionRepository: SessionStore,
    private val fileSizeCounter: FileSizeReader,
    private val fileCustomizer: ImageResizer,
    private val contentResolver: ContentResolver,
    private val mimeTypeMap: MimeTypeMap,
    private val fileHandler: CaptureFile
) {

    fun addAttachment(dataFileForAddRequest: DataFileForAddRequest) {
        val attachmentFile = fileHandler.toFile(dataFileForAddRequest.uriFile)
        // A MIME type with no known extension yields null and falls into else. For example,
        // "image/gif" maps to "gif", which is not in IMAGE_EXTENSIONS, so the result is
        // onInvalidFileType.
        when (mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(dataFileForAddRequest.uriFile))) {
            in IMAGE_EXTENSIONS -> processImage(attachmentFile, dataFileForAddRequest)
            "pdf" -> processPdf(dataFileForAddRequest, attachmentFile)
            else -> presenter.onInvalidFileType()
        }
    }

    private fun sendPiece(attachmentFile: File, dataFileForAddRequest: DataFileForAddRequest, type: AttachmentType) {
        try {
            // Throwing here sends a missing iKpiPhysical to the catch below, so the user gets
            // onDismiss.
            val iKpiPhysical = sessionRepository.profile.iKpiPhysical ?: throw IllegalArgumentException(INVALID_IKPI_PHYSICAL)
            val addPieceRequest = AddPieceRequest(attachmentFile, dataFileForAddRequest.uriFile, dataFileForAddRequest.idCollect, dataFileForAddRequest.idType, type, iKpiPhysical)
            when (addPieceRepository.addPiece(addPieceRequest)) {
                is AddPieceResult.Success -> presenter.onUploadFinished()
                is AddPieceResult.Failure -> presenter.onDismiss()
            }
        } catch (e: IllegalArgumentException) {
            presenter.onDismiss()
        }
    }

    private fun processImage(attachmentFile: File, dataFileForAddRequest: DataFileForAddRequest) {
        // The size check uses the original file's path, but the upload sends the resized copy
        // written to newFileDirPath.
        if (fileHandler.isWithinSizeLimit(fileSizeCounter.getFileSizeFromPath(attachmentFile.absolutePath))) {
            val customizedFile = File(dataFileForAddRequest.newFileDirPath)
            try {
                // The resizer reads the source through the URI and the ContentResolver, and writes
                // the result into customizedFile.
                fileCustomizer.resizeAttachment(dataFileForAddRequest.uriFile, contentResolver, customizedFile)
            } catch (error: ResizeImageException) {
                presenter.onDismiss()
                // Returning here keeps sendPiece from running after a failed resize.
                return
            }
            sendPiece(customizedFile, dataFileForAddRequest, AttachmentType.IMAGE)
        } else {
            presenter.onFileTooLarge(attachmentFile.name)
        }
    }

    private fun processPdf(dataFileForAddRequest: DataFileForAddRequest, attachmentFile: File) {
        // For PDFs the size is measured by streaming the content URI, and the resolved file is
        // sent without any resizing.
        if (fileHandler.isWithinSizeLimit(fileSizeCounter.getStreamSize(contentResolver.openInputStream(dataFileForAddRequest.uriFile)))) {
            sendPiece(attachmentFile, dataFileForAddRequest, AttachmentType.PDF)
        } else {
            presenter.onFileTooLarge(attachmentFile.name)
        }
    }

    companion object {
        private const val INVALID_IKPI_PHYSICAL = "The user iKpiPhysical is invalid"
        /**
         * Both "jpeg" and "jpg" are listed, so either extension returned for a JPEG type is
         * accepted.
         */
        private val IMAGE_EXTENSIONS = listOf("jpeg", "jpg", "png")
    }
}
