/*
 * Network exception for agency loading that passes an optional status message to its base class.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException

class AgenciesException(statusMessage: String?) : BnpNetworkException(statusMessage)
