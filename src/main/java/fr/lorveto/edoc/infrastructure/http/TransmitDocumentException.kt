/*
 * Declares a NetworkException subclass that accepts a nullable message and adds nothing else.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.shared.network.exception.NetworkException

class TransmitDocumentException(message: String?) : NetworkException(message)
