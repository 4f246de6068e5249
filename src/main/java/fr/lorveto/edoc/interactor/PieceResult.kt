/*
 * Success or failure outcome of PieceUseCase.createPiece, with no payload.
 */
package fr.lorveto.edoc.interactor

sealed class PieceResult {
    object Success : PieceResult()
    object Failure : PieceResult()
}
