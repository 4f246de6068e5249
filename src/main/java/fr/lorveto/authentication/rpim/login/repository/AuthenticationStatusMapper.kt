/*
 * Turns the textual strong-authentication flag from a login response into a
 * StrongAuthenticationStatus value.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.authentication.entity.StrongAuthenticationStatus

class AuthenticationStatusMapper {

    /**
     * Only the exact strings "0", "1" and "2" are recognised; anything else, including "" or " 1",
     * becomes ERROR_STATUS.
     */
    fun toAuthenticationStatus(strongAuthValue: String): StrongAuthenticationStatus =
        when (strongAuthValue) {
            "0" -> StrongAuthenticationStatus.NO_NEED_FOR_STRONG_AUTHENTICATION
            "1" -> StrongAuthenticationStatus.NEED_FOR_STRONG_AUTHENTICATION
            "2" -> StrongAuthenticationStatus.NO_STRONG_AUTHENTICATION_OPTION_AVAILABLE
            else -> StrongAuthenticationStatus.ERROR_STATUS
        }
}
