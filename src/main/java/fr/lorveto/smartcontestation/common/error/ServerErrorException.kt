/*
 * Network exception holding a server error code, with serverMessage also used as its message.
 */
package fr.lorveto.smartcontestation.common.error

import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ServerErrorException(val code: String, val serverMessage: String): BnpNetworkException(serverMessage)
