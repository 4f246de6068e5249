package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Open BnpNetworkException subtype whose nullable message goes straight to the base constructor.
 */
open class ExpiredSessionException(message: String?) : BnpNetworkException(message)
