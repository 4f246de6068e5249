/*
 * Completes a successful login for one user. The merged User is built, placed in the session with
 * password security level and saved, and the user situation may then be posted for regular users.
 * Finally, the identification-error check decides between Success and ExpiredPassword.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.interactor.PostLoginInteractor
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.Date

class UserVerifyDelegateInteractor(
    private val userRetrieveAndUpdateDelegateInteractor: UserRetrieveAndUpdateDelegateInteractor,
    private val postLoginInteractor: PostLoginInteractor,
    private val verifyPasswordExpiredDelegateInteractor: IdentificationErrorDelegateInteractor,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper
) {

    fun verifyUser(authenticationConfiguration: AuthenticationConfiguration, userInformation: RpimUserInformation): AuthenticationResult {
        val user = userRetrieveAndUpdateDelegateInteractor.buildUser(authenticationConfiguration, userInformation)

        sessionRepository.profile = user
        sessionRepository.account.level = SecurityLevel.PASSWORD
        // The user is saved before the identification check, so an expired-password outcome clears
        // the session but leaves this saved user in place.
        userRepository.saveUser(user)

        val offlineTokenWebConfiguration: OfflineToken? = user.offlineTokenConfiguration.bnpToken

        // Non-regular users never post. With WEATHER_V2 on, only a V2 token's expiration counts,
        // and any other token gives null and so true; with it off, a missing or V2 token posts and
        // any other token type does not.
        val shouldSaveUserSituation = if (user.isRegularUser) {
            if (featureFlipper.isEnabled(FeatureFlag.WEATHER_V2)) {
                val tokenExpirationDate = (offlineTokenWebConfiguration as? OfflineToken.OfflineTokenV2)?.expiration
                isExpiringSoon(tokenExpirationDate, sessionRepository.loginDate)
            } else {
                offlineTokenWebConfiguration?.let { it is OfflineToken.OfflineTokenV2 } ?: true
            }
        } else {
            false
        }

        if (shouldSaveUserSituation) {
            // A network failure while posting is ignored, so the login still completes.
            try {
                postLoginInteractor.saveUserSituation(user)
            } catch (e: BnpNetworkException) {
                // nothing to do here
            }
        }

        return verifyPasswordExpiredDelegateInteractor.verifyIdentificationError(user, userInformation)?.run {
            sessionRepository.clear()
            AuthenticationResult.ExpiredPassword(this)
        } ?: run {
            AuthenticationResult.Success(user)
        }
    }

    /**
     * Returns false only when both dates are known and the token expires more than five days after
     * the server date, e.g. 6 days gives false and 5 days gives true; a null on either side gives
     * true.
     */
    fun isExpiringSoon(dateExpirationToken: LocalDate?, dateServer: Date?): Boolean {
        var isExpiringSoon = true
        if (dateExpirationToken != null && dateServer != null) {
            val daysDif = ChronoUnit.DAYS.between(DateHelper.toLocalDate(dateServer), dateExpirationToken)
            if (daysDif > DAY_TO_GET_WARNING_MESSAGE) {
                isExpiringSoon = false
            }
        }
        return isExpiringSoon
    }

    companion object {
        private const val DAY_TO_GET_WARNING_MESSAGE = 5L
    }
}
