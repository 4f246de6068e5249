/*
 * Exception type declared by the PDF loading calls, wrapping any cause as a BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat

import fr.lorveto.shared.network.exception.BnpNetworkException

class DematException(cause: Throwable) : BnpNetworkException(cause)
