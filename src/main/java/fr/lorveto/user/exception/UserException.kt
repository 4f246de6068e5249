package fr.lorveto.user.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * No stored user answers the request (unknown identifier, or no user store at all). Its callers
 * catch it as the repository's other failures, as a BnpNetworkException.
 */
class UserException : BnpNetworkException()
