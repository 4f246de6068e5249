/*
 * Uploads a picture given by URI as an image piece. It resolves the URI to a file, checks the
 * file's size, resizes the file at its own path and sends an AddPieceRequest. Each outcome is
 * reported through UploadAttachmentMessages.
 */
package fr.lorveto.edoc.interactor.edocattachment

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

class AddPictureInteractor(
    private val addPieceRepository: AddPieceUseCase,
    private val presenter: UploadAttachmentMessages,
    private val sessionRepository: SessionStore,
    private val fileSizeCounter: FileSizeReader,
    private val fileCustomizer: ImageResizer,
    private val fileHandler: CaptureFile
) {

    fun addPicture(pictureForAddRequest: PictureForAddRequest) {
        val attachmentFile = fileHandler.toFile(pictureForAddRequest.uriFile)
        // An empty absolute path ends in onDismiss, before any size check or upload.
        if (attachmentFile.absolutePath.isNotEmpty()) {
            if (fileHandler.isWithinSizeLimit(fileSizeCounter.getFileSizeFromPath(attachmentFile.absolutePath))) {
                try {
                    // No separate output file is passed here, so the request below sends
                    // attachmentFile itself.
                    fileCustomizer.resizeImageAtPath(attachmentFile.absolutePath)
                } catch (error: ResizeImageException) {
                    presenter.onDismiss()
                    return
                }
                val addPieceRequest = AddPieceRequest(attachmentFile, pictureForAddRequest.uriFile, pictureForAddRequest.idCollect, pictureForAddRequest.idType, AttachmentType.IMAGE, getIKpiPhysical())
                when (addPieceRepository.addPiece(addPieceRequest)) {
                    is AddPieceResult.Success -> presenter.onUploadFinished()
                    is AddPieceResult.Failure -> presenter.onDismiss()
                }
            } else {
                presenter.onFileTooLarge(attachmentFile.name)
            }
        } else {
            presenter.onDismiss()
        }
    }

    /**
     * This throws IllegalArgumentException when the profile has no iKpiPhysical. addPicture calls
     * it outside any try, so the exception reaches addPicture's caller after the resize has
     * already run.
     */
    private fun getIKpiPhysical(): String = sessionRepository.profile.iKpiPhysical ?: throw IllegalArgumentException("The user iKpiPhysical is invalid")
}
