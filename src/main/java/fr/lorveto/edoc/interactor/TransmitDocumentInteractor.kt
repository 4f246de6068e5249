/*
 * Port implemented by TransmitDocumentRepository; returns a Boolean and may throw
 * NetworkException.
 */
package fr.lorveto.edoc.interactor

import fr.lorveto.edoc.infrastructure.http.TransmitDocumentRequest
import fr.lorveto.shared.network.exception.NetworkException

interface TransmitDocumentInteractor {
    @Throws(NetworkException::class)
    fun transmitDocument(param: TransmitDocumentRequest): Boolean
}
