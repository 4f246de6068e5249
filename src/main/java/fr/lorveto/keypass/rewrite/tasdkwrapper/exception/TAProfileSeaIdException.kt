/*
 * Message-only network exception, recorded when a stored profile is recovered through its seaId.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

data class TAProfileSeaIdException(override val message: String) : BnpNetworkException(message)
