package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Open BnpNetworkException subtype built with no message, through the base no-argument
 * constructor.
 */
open class UnauthorizedException : BnpNetworkException()
