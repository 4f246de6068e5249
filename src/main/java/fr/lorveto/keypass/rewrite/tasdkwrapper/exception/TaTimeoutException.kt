/*
 * Message-only network exception; as a data class, equal messages make equal instances.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

data class TaTimeoutException(override val message: String) : BnpNetworkException(message)
