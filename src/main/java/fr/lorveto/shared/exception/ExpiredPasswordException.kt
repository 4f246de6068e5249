/*
 * Reports an expired password as a business rule error. The code, message and service name are
 * copied from the wrapped exception into the superclass, and the user and two flags are stored
 * alongside it. Equality, hashing and text output are written by hand over these fields.
 */
package fr.lorveto.shared.exception

import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * This exception is thrown when the user's password has expired.
 *
 */
class ExpiredPasswordException(
    val user: User,
    val stillProceedToApp: Boolean,
    val forceChangePassword: Boolean,
    val businessRuleException: BusinessRuleException,
) : BusinessRuleException(businessRuleException.code, businessRuleException.message, businessRuleException.serviceName) {
    /**
     * Two instances are equal only if they share the runtime class, the superclass considers them
     * equal, and all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ExpiredPasswordException

        if (user != other.user) return false
        if (stillProceedToApp != other.stillProceedToApp) return false
        if (forceChangePassword != other.forceChangePassword) return false
        if (businessRuleException != other.businessRuleException) return false

        return true
    }

    /**
     * Starts from the superclass hash and folds in each field's hash with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + stillProceedToApp.hashCode()
        result = 31 * result + forceChangePassword.hashCode()
        result = 31 * result + businessRuleException.hashCode()
        return result
    }

    /**
     * The user is left out of this text.
     */
    override fun toString(): String {
        return "ExpiredPasswordException(stillProceedToApp=$stillProceedToApp, forceChangePassword=$forceChangePassword, businessRuleException=$businessRuleException)"
    }
}
