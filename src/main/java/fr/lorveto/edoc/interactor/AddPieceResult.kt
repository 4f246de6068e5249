/*
 * Two-state outcome of addPiece, which the attachment interactors match exhaustively.
 */
package fr.lorveto.edoc.interactor

sealed class AddPieceResult {
    object Success : AddPieceResult()
    object Failure : AddPieceResult()
}
