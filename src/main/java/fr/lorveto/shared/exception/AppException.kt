package fr.lorveto.shared.exception

import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * An identification error of a login: the user it concerns, whether the password is at fault and
 * whether access is blocked, with the server's business error as cause.
 */
class AppException(
    val relatedUser: User,
    val problemWithPassword: Boolean,
    val blockAccess: Boolean,
    val exception: BusinessRuleException
) : Exception(exception.message, exception)
