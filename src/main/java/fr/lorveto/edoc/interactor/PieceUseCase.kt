/*
 * Contract whose createPiece takes a DeletePieceRequest and returns a PieceResult.
 */
package fr.lorveto.edoc.interactor

import fr.lorveto.edoc.infrastructure.http.DeletePieceRequest

interface PieceUseCase {
    fun createPiece(param: DeletePieceRequest): PieceResult
}
