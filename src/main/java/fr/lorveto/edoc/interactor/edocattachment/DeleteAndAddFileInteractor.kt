/*
 * Replaces an attachment in two steps: it deletes the existing piece through PieceUseCase, and
 * only if that succeeds does it pass the add request to AddAttachmentInteractor. If the delete
 * fails, the presenter is dismissed and no add is tried. The user id is read from the session
 * profile on each call.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.http.DeletePieceRequest
import fr.lorveto.edoc.interactor.PieceResult
import fr.lorveto.edoc.interactor.PieceUseCase
import fr.lorveto.shared.session.SessionStore

class DeleteAndAddFileInteractor(private val deletePieceRepository: PieceUseCase,
                                 private val presenter: UploadAttachmentMessages,
                                 private val sessionRepository: SessionStore,
                                 private val addFileFromFolderBrowserInteractor: AddAttachmentInteractor) {

    /**
     * Throws IllegalArgumentException with this message when the profile's iKpiPhysical is null;
     * deleteAndAddFile does not catch it, so the exception reaches the caller before any request
     * is built.
     */
    private fun getUserId() = requireNotNull(sessionRepository.profile.iKpiPhysical) {
        "The user iKpiPhysical is invalid"
    }

    fun deleteAndAddFile(deleteRequest: DataFileForDeleteRequest, addRequest: DataFileForAddRequest) {
        // The delete is sent through createPiece wrapped in a DeletePieceRequest, and its
        // PieceResult picks the next step.
        val result = deletePieceRepository
                .createPiece(
                        DeletePieceRequest(
                                idCollect = deleteRequest.idCollect,
                                idType = deleteRequest.idType,
                                idPiece = deleteRequest.idPiece,
                                iKpiPhysical = getUserId()
                        )
                )
        if (result is PieceResult.Success)
            // The add runs only after a confirmed delete, so a failed delete never leaves both the
            // old and the new file.
            addFileFromFolderBrowserInteractor.addAttachment(addRequest)
        else if (result is PieceResult.Failure)
            presenter.onDismiss()
    }
}
