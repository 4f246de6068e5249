/*
 * NetworkException subtype whose constructor requires a non-null message.
 */
package fr.lorveto.edoc.interactor

import fr.lorveto.shared.network.exception.NetworkException

class InteractorException(message: String) : NetworkException(message)
