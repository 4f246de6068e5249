/*
 * Deletes one piece through PieceUseCase and reports the outcome. On success the presenter gets
 * onUploadFinished, and on failure it gets onDismiss. The user id comes from the session profile,
 * and a missing id throws IllegalArgumentException to the caller.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.http.DeletePieceRequest
import fr.lorveto.edoc.interactor.PieceResult
import fr.lorveto.edoc.interactor.PieceUseCase
import fr.lorveto.shared.session.SessionStore

class DeleteAttachmentInteractor(private val deletePieceRepository: PieceUseCase,
                                 private val presenter: UploadAttachmentMessages,
                                 private val sessionRepository: SessionStore
) {

    /**
     * The lambda supplies the exception message when iKpiPhysical is null.
     */
    private fun getUserId() = requireNotNull(sessionRepository.profile.iKpiPhysical) {
        "The user iKpiPhysical is invalid"
    }

    fun deletePiece(dataFileForDeleteRequest: DataFileForDeleteRequest) {
        // The ids of the delete request and the session user id make up the DeletePieceRequest.
        val result = deletePieceRepository
                .createPiece(
                        DeletePieceRequest(
                                idCollect = dataFileForDeleteRequest.idCollect,
                                idType = dataFileForDeleteRequest.idType,
                                idPiece = dataFileForDeleteRequest.idPiece,
                                iKpiPhysical = getUserId()
                        )
                )
        if (result is PieceResult.Success)
            // After a delete, the upload-finished callback is what signals success.
            presenter.onUploadFinished()
        else if (result is PieceResult.Failure)
            presenter.onDismiss()
    }
}
