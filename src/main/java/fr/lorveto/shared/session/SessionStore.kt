package fr.lorveto.shared.session

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.NetworkException
import java.util.Date
import org.threeten.bp.Duration

/**
 * Several getters here, like getAccount and refresh, may throw SessionException.
 */
interface SessionStore {
    @get:Throws(SessionException::class)
    val account: Session

    val isLocked: Boolean

    /**
     * Check if the current session is active.
     */
    val isActive: Boolean

    val isExpired: Boolean

    val expiresAt: Duration

    fun clear()

    fun logout()

    fun setStatus(status: Session)

    @Throws(SessionException::class)
    fun refresh()

    val startedAt: Duration

    val segment: ProfileType

    val userId: String?
    fun setUserIdValue(userId: String?)

    /**
     * Reading profile may throw SessionException; setting it declares nothing.
     */
    @get:Throws(SessionException::class)
    var profile: User

    fun isDemo(): Boolean

    /**
     * Check if terms and conditions were accepted.
     *
     * @return true if terms and condition were accepted.
     */
    val isTermsAccepted: Boolean

    /**
     * Set the PIN length.
     *
     * @param pinLength length of the PIN.
     */
    fun setAttempts(pinLength: Int)

    /**
     * Get the PIN length.
     *
     * @return length of the PIN, or `null` if it is not set.
     */
    val pinLength: Int?
    fun setLoginDate(loginDate: Date?)
    /**
     * Null when no login date has been set.
     */
    val loginDate: Date?
    val isLoggedIn: Boolean

    /**
     * Check if application is remembered.
     */
    fun isRemembered(): Boolean
    /**
     * Pairs with isRemembered(), which reads the value back.
     */
    fun setRemembered(remembered: Boolean)

    fun hasPin(): Boolean

    fun setActive(isActive: Boolean)

    /**
     * Set the refresh token.
     */
    fun setRefreshToken(refreshToken: String?)

    /**
     * Get the refresh token.
     */
    val refreshToken: String?
    var isBiometricEnabled: Boolean

    /**
     * Check if phone is verified.
     */
    val isPhoneVerified: Boolean
    /**
     * Paired with isPhoneVerified, which exposes the value.
     */
    fun setVerified(verified: Boolean)

    /**
     * Check if device is onboarded.
     */
    val isOnboarded: Boolean
    /**
     * Null when no email is stored.
     */
    val email: String?
    fun setEmail(email: String?)
    /**
     * Pairs with isNotificationsEnabled, which reads the value back.
     */
    fun setNotificationsEnabled(status: Boolean)

    /**
     * Check if notifications are enabled.
     */
    val isNotificationsEnabled: Boolean

    /**
     * Get the country code.
     */
    val countryCode: String?
    class SessionException : NetworkException()

    /**
     * A session that holds no user.
     */
    class NoUserException : NetworkException()
}
