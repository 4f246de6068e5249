/*
 * Network exception type whose data-class equality rests on its message alone.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

data class TAProfileException(override val message: String) : BnpNetworkException(message)
