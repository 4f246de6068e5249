/*
 * Implements createPiece by returning success for any request, without reading it.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.interactor.PieceResult
import fr.lorveto.edoc.interactor.PieceUseCase

class DefaultPieceInteractor : PieceUseCase {
    override fun createPiece(request: DeletePieceRequest): PieceResult {
        return PieceResult.Success
    }
}
