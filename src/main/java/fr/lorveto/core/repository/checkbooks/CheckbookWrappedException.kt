/*
 * Open internal wrapper that overrides cause as non-null and passes it to the parent.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.shared.network.exception.BnpNetworkException

internal open class CheckbookWrappedException(override val cause: Throwable) :
  BnpNetworkException(cause)
