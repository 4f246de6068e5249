/*
 * Network exception with a required message and an optional cause, both passed to the superclass.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactWrappedException(message: String, cause: Throwable?) : BnpNetworkException(message, cause)
