/*
 * Network exception for message detail failures, built from a message or a cause.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class MessageDetailException : BnpNetworkException {
	constructor(message: String?) : super(message)
	constructor(e: Throwable?) : super(e)
}
