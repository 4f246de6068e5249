/*
 * Open BnpNetworkException subtype for connection failures, built with no constructor arguments.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public open class ConnectionException : BnpNetworkException()
