/*
 * Turns a login user-information status into an identification error: when the status is one of
 * the listed codes, an AppException tied to the user is returned with a password problem flagged,
 * otherwise null.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.shared.exception.AppException
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BusinessRuleException

class IdentificationErrorDelegateInteractor {

    fun verifyIdentificationError(user: User, userInformation: RpimUserInformation): AppException? {
        // Status 100 yields a non-blocking exception, while 101 or 213 also set blockAccess; the
        // server status and message travel inside the BusinessRuleException.
        return if (userInformation.status in identificationErrorCodes) {
            AppException(
                relatedUser = user,
                problemWithPassword = true,
                blockAccess = userInformation.status in blockingErrorCodes,
                exception = BusinessRuleException(
                    code = userInformation.status,
                    message = userInformation.message,
                    serviceName = "identification"
                )
            )
        } else {
            null
        }
    }

    companion object {

        val identificationErrorCodes = listOf(
            100,
            101,
            213
        )
        val blockingErrorCodes = listOf(
            101,
            213
        )
    }
}
