package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Open BnpNetworkException subtype that only passes its nullable message upward.
 */
open class InvalidAccountException(message: String?) : BnpNetworkException(message)
