/*
 * Provides an addPiece that does no work and reports success for every request.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.domain.AddPieceRequest
import fr.lorveto.edoc.interactor.AddPieceResult
import fr.lorveto.edoc.interactor.AddPieceUseCase

class DefaultDocumentInteractor : AddPieceUseCase {
    override fun addPiece(request: AddPieceRequest): AddPieceResult {
        return AddPieceResult.Success
    }
}
