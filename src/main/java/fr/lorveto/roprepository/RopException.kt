/*
 * BnpNetworkException subtype thrown when PastOperationsMapper cannot parse an operation date.
 */
package fr.lorveto.roprepository

import fr.lorveto.shared.network.exception.BnpNetworkException

class RopException(message: String?) : BnpNetworkException(message)
