/*
 * Hands the collect id, type id and attachment list unchanged to the interactor's upload call; it
 * checks nothing and returns nothing.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.interactor.edocattachment.EdocAttachmentInteractor

/**
 * Transmits attachments via EdocAttachmentInteractor.
 */
class TransmitDocumentHandler(private val transmitDocumentInteractor: EdocAttachmentInteractor) {

    fun transmitDocument(idCollect: String, idType: String, attachmentList: List<Attachment>) {
        transmitDocumentInteractor.uploadAttachments(idCollect, idType, attachmentList)
    }
}
