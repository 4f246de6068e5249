/*
 * Contract that fetches an AttachmentPreview for a GetPieceRequest, declaring NetworkException so
 * Java callers see the checked failure.
 */
package fr.lorveto.edoc.interactor

import fr.lorveto.edoc.infrastructure.http.AttachmentPreview
import fr.lorveto.edoc.infrastructure.http.GetPieceRequest
import fr.lorveto.shared.network.exception.NetworkException

interface PieceRepository {
    @Throws(NetworkException::class)
    fun getPiece(getPieceRequest: GetPieceRequest): AttachmentPreview
}
