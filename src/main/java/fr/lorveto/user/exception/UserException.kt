package fr.lorveto.user.exception

import fr.lorveto.shared.network.exception.NetworkException

/**
 * No stored user answers the request (unknown identifier, or no user store at all).
 */
class UserException : NetworkException()
