/*
 * Port that submits an AddPieceRequest and reports the outcome as an AddPieceResult.
 */
package fr.lorveto.edoc.interactor

import fr.lorveto.edoc.domain.AddPieceRequest

interface AddPieceUseCase {
    fun addPiece(param: AddPieceRequest): AddPieceResult
}
