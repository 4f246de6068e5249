/*
 * Answers every getPiece call with the same AttachmentPreview, "content" with type IMAGE, whatever
 * the request.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.interactor.PieceRepository

class PieceContentRepository : PieceRepository {

    override fun getPiece(getPieceRequest: GetPieceRequest): AttachmentPreview {
        return AttachmentPreview("content", AttachmentType.IMAGE)
    }
}
