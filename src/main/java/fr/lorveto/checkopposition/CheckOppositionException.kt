/*
 * Network exception type for check opposition failures, carrying a required message; anything that
 * catches BnpNetworkException also catches it.
 */
package fr.lorveto.checkopposition

import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckOppositionException(override val message: String): BnpNetworkException(message)
