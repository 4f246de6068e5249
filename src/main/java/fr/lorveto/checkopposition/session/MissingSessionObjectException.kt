/*
 * Thrown when a session getter finds nothing stored; it is a BnpNetworkException.
 */
package fr.lorveto.checkopposition.session

import fr.lorveto.shared.network.exception.BnpNetworkException

class MissingSessionObjectException(message: String?) : BnpNetworkException(message)
