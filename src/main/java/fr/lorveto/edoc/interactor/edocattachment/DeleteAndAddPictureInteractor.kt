/*
 * Replaces a piece with a picture: it deletes the existing piece through PieceUseCase, and only on
 * success passes the picture request to AddPictureInteractor. A failed delete dismisses the
 * presenter instead, so no picture is added. The user id is read from the session profile on each
 * call, and a missing id throws rather than being reported.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.http.DeletePieceRequest
import fr.lorveto.edoc.interactor.PieceResult
import fr.lorveto.edoc.interactor.PieceUseCase
import fr.lorveto.shared.session.SessionStore

class DeleteAndAddPictureInteractor(private val deletePieceRepository: PieceUseCase,
                                    private val presenter: UploadAttachmentMessages,
                                    private val sessionRepository: SessionStore,
                                    private val addPictureFromCameraInteractor: AddPictureInteractor) {

    /**
     * requireNotNull throws IllegalArgumentException with this message when iKpiPhysical is null;
     * nothing in deleteAndAddPicture catches it.
     */
    private fun getUserId() = requireNotNull(sessionRepository.profile.iKpiPhysical) {
        "The user iKpiPhysical is invalid"
    }

    fun deleteAndAddPicture(dataFileForDeleteRequest: DataFileForDeleteRequest, pictureForAddRequest: PictureForAddRequest) {
        // The delete request copies the three ids from the delete request and adds the session
        // user id.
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
            // The picture is added only after the delete succeeds, so a failed delete leaves the
            // existing piece as it was.
            addPictureFromCameraInteractor.addPicture(pictureForAddRequest)
        else if (result is PieceResult.Failure)
            presenter.onDismiss()
    }
}
