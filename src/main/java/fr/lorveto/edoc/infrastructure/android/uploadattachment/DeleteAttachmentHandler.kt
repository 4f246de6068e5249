/*
 * Forwards the collect, type and piece ids, in that order, to the interactor's base64 piece load
 * and returns nothing itself.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.interactor.edocattachment.GetPieceBase64Interactor

/**
 * Requests an attachment piece via GetPieceBase64Interactor.
 */
class DeleteAttachmentHandler(private val interactor: GetPieceBase64Interactor) {

    fun deleteAttachment(idCollect: String, idType: String, idPiece: String) {
        interactor.loadPieceBase64(idCollect, idType, idPiece)
    }
}
