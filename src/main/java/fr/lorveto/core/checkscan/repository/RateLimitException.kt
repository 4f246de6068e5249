/*
 * Open BnpNetworkException subtype for rate limiting, built with no constructor arguments.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public open class RateLimitException : BnpNetworkException()
