/*
 * Open internal BnpNetworkException built from either a message or a cause, never both.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.shared.network.exception.BnpNetworkException

internal open class CheckbookException : BnpNetworkException {
  constructor(message: String) : super(message)
  constructor(cause: Throwable) : super(cause)
}
