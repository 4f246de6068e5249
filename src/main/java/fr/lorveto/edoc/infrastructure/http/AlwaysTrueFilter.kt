/*
 * Implements document transmission as a no-op that reports success for every request.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.interactor.TransmitDocumentInteractor

class AlwaysTrueFilter : TransmitDocumentInteractor {

    override fun transmitDocument(param: TransmitDocumentRequest): Boolean = true

}
