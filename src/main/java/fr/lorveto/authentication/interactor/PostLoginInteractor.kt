/*
 * Runs the work that follows a login: saving the main account's preview configuration, refreshing
 * client infos and the attempt count, fetching the API token, and reporting the user to analytics.
 * sendAnalytics derives its figures from the profile segment. It is reached through
 * initializeUserSession and sendAnalyticsForSession, which both swallow network errors, while
 * saveUserSituation and a direct sendAnalytics call let BnpNetworkException reach the caller.
 */
package fr.lorveto.authentication.interactor

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.recommendations.entity.Recommendation
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException
import fr.lorveto.recommendations.interactor.RecommendationInteractor
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.entity.TokenConfiguration
import fr.lorveto.shared.entity.UserChangeListener
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

open class PostLoginInteractor(
    private val sessionRepository: SessionStore,
    private val accountListInteractor: AccountsInteractor2,
    private val accountSituationInteractor: WeatherPrefInteractor,
    private val analyticsManager: UserChangeListener,
    private val infosClientInteractor: SessionInfosInteractor,
    private val recommendationsInteractor: RecommendationInteractor,
    private val bnpOpenIdAuthenticationInteractor: ApimTokenProvider
) {

    @Throws(BnpNetworkException::class)
    open fun saveUserSituation(user: User) {
        val offlineTokenConfiguration = user.offlineTokenConfiguration
        // A RepositoryException from mainAccount ends the method silently, so nothing is saved.
        val account = try {
            accountListInteractor.mainAccount()
        } catch (e: RepositoryException) {
            return
        }

        val isBalancePreviewActivated = offlineTokenConfiguration.isBalancePreviewActivated
        val isWeatherActivated = offlineTokenConfiguration.isWeatherActivated
        // The base configuration is built from the user type and the offline token's preview
        // flags.
        val prefPageConfiguration = TokenConfiguration(
            null,
            null,
            null,
            user.userType,
            isBalancePreviewActivated,
            isWeatherActivated,
            offlineTokenConfiguration.isWeatherFutureActivated
        )
        // The main account is only attached when a preview is activated; its weather bounds only for the weather preview
        val accountConfiguration =
            if (isBalancePreviewActivated || isWeatherActivated) prefPageConfiguration.copy(accountId = account.accountId)
            else prefPageConfiguration
        // For example, balance preview on and weather off saves the accountId with no amounts.
        // Weather on also adds weatherMinValue and weatherMaxValue. With both off, the
        // configuration is saved with no accountId.
        accountSituationInteractor.saveConfiguration(
            if (isWeatherActivated) accountConfiguration.copy(
                minimalAmount = account.weatherMinValue,
                maximalAmount = account.weatherMaxValue
            )
            else accountConfiguration
        )
    }

    fun initializeUserSession(hasRecommendationParcours: Boolean) {
        // The steps run in order, and a BnpNetworkException skips the rest silently. For example,
        // a failure in updateClientInfos means no attempt count, token or analytics. The profile
        // given to analytics is the one read before updateClientInfos stores its updated copy.
        try {
            val userProfile = sessionRepository.profile
            infosClientInteractor.updateClientInfos()
            infosClientInteractor.saveAttemptCount()
            bnpOpenIdAuthenticationInteractor.getToken()
            sendAnalytics(hasRecommendationParcours, userProfile)
        } catch (e: BnpNetworkException) {
        }
    }

    @Throws(BnpNetworkException::class)
    fun sendAnalytics(hasRecommendationParcours: Boolean, user: User) {
        // These defaults are sent for any segment not handled below: no revenue, no selected
        // recommendation and zero recommendations.
        var hasRevenue = false
        var hasSelectRecommendation = false
        var nbRecommendations = 0

        when (user.segment) {
            ProfileType.PRO -> {
                // Exceptions from sortedAccounts propagate, so onUserChanged is not called.
                val accounts = accountListInteractor.sortedAccounts()
                hasRevenue = accounts.any { !it.indicators.hasNoRevenue }
            }
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE ->
                if (hasRecommendationParcours) {
                    // The flag is set first and reverted if either recommendation exception
                    // occurs. For example, BPF with 3 unselected recommendations sends true and 3,
                    // while an access or network error sends false and 0.
                    hasSelectRecommendation = true
                    val unselectedRecommendations: List<Recommendation>? =
                        try {
                            recommendationsInteractor.getUnselectedRecommendations()
                        } catch (ignored: RecommendationAccessException) {
                            hasSelectRecommendation = false
                            null
                        } catch (ignored: RecommendationNetworkException) {
                            hasSelectRecommendation = false
                            null
                        }
                    if (unselectedRecommendations != null) nbRecommendations =
                        unselectedRecommendations.size
                }
            else -> {}
        }

        analyticsManager.onUserChanged(
            user,
            hasSelectRecommendation,
            nbRecommendations,
            hasRevenue
        )
    }

    /**
     * Sends the same analytics as at login, using the stored profile, and swallows network errors.
     */
    fun sendAnalyticsForSession(hasRecommendationParcours: Boolean) {
        try {
            sendAnalytics(
                hasRecommendationParcours,
                sessionRepository.profile
            )
        } catch (e: BnpNetworkException) {
        }
    }
}
