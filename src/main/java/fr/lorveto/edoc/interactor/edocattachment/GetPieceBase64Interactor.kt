/*
 * Downloads one piece through PieceRepository and turns it into a Base64Result by attachment type,
 * PDF or image. It then hands the result to AttachmentResponsePresenter. Argument and network
 * errors, including a missing session user id, become Unavailable, so the presenter is still
 * called.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentResponsePresenter
import fr.lorveto.edoc.infrastructure.http.AttachmentType
import fr.lorveto.edoc.infrastructure.http.GetPieceRequest
import fr.lorveto.edoc.interactor.PieceRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class GetPieceBase64Interactor(private val presenter: AttachmentResponsePresenter,
                               private val sessionRepository: SessionStore,
                               private val getPieceRepository: PieceRepository) {

    /**
     * PdfSuccess and ImageSuccess carry the same base64 text, and the subtype tells the presenter
     * how to render it; Unavailable carries nothing.
     */
    sealed class Base64Result {
        data class PdfSuccess(val base64: String) : Base64Result()
        data class ImageSuccess(val base64: String) : Base64Result()
        object Unavailable : Base64Result()
    }

    private fun getUserId() = requireNotNull(sessionRepository.profile.iKpiPhysical) {
        "The user iKpiPhysical is invalid"
    }

    fun loadPieceBase64(idCollect: String, idType: String, idPiece: String) {
        val loadPieceResponse = try {
            // getUserId is called inside the try, so a null iKpiPhysical is caught below as
            // Unavailable.
            val piece = getPieceRepository.getPiece(
                    GetPieceRequest(idCollect, idType, idPiece, getUserId()))

            // Used as an expression, the when must be exhaustive over AttachmentType; PDF and
            // IMAGE are its only branches.
            when (piece.type) {
                AttachmentType.PDF -> Base64Result.PdfSuccess(
                        base64 = piece.base64)
                AttachmentType.IMAGE -> Base64Result.ImageSuccess(
                        base64 = piece.base64)
            }
        } catch (e: IllegalArgumentException) {
            Base64Result.Unavailable
        } catch (e: NetworkException) {
            Base64Result.Unavailable
        }
        presenter.handleResponse(loadPieceResponse)
    }
}
