/*
 * Decides which services the help and emergency screen shows, and forwards results and navigation
 * to HelpEmergencyController. Each visibility check combines a feature flag from FeatureFlipper
 * with session or authentication state. showHelpScreen evaluates all of them once and hands them
 * over as one HelpEmergencyVisibility. The other show and navigate methods read a URL or a flag
 * and call exactly one controller callback.
 */
package fr.lorveto.android.common.emergency.helpemergency.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.emergency.helpemergency.domain.HelpEmergencyVisibility
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyController
import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

/**
 * Interactor to check what elements are available for the end user in the emergency and help screen.
 */
class HelpEmergencyInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val infosClientRepository: AuthenticationRepository,
    private val versionName: String,
    private val helpAndServicesUrlBuilder: HelpUrlBuilder,
    private val urlRepository: AssuranceCardUrlProvider,
    private val presenter: HelpEmergencyController
) {

    /**
     * True only when the SOS_CARD flag is not disabled, notifications are off in the session and
     * the repository reports not authenticated. For example, notifications being on hides the card
     * whatever the flag says.
     */
    fun isSosCardAvailable(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.SOS_CARD) &&
            !sessionRepository.isNotificationsEnabled &&
            !infosClientRepository.isAuthenticated

    /**
     * Same session and authentication test as isSosCardAvailable but with no feature flag, so it
     * can be true while the SOS card is hidden by its flag.
     */
    fun isAuthenticatedAccess(): Boolean =
        !sessionRepository.isNotificationsEnabled && !infosClientRepository.isAuthenticated

    /**
     * Like isOpposedDebitEnabled and isSmartContestationEnabled, this needs its own flag not
     * disabled and isAuthenticated false.
     */
    fun isCheckOppositionEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.CHECK_OPPOSITION) && !infosClientRepository.isAuthenticated

    fun isOpposedDebitEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.OPPOSED_DEBIT) && !infosClientRepository.isAuthenticated

    /**
     * Depends on the flag alone, as do digital assistance, travel card management and end
     * contract.
     */
    fun isSearchAgenciesEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.SEARCH_AGENCIES)

    fun isDigitalAssistanceEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.DIGITAL_ASSISTANCE)

    /**
     * Picks the digital assistance endpoint from the session segment and builds the URL with the
     * app version name.
     */
    fun getAssistanceUrl(): String {
        val segment = sessionRepository.segment
        val serviceEndpoint =
            when (segment) {
                ProfileType.PRO -> ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PRO
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.URL_ASSISTANCE_DIGITALE_BPF
                ProfileType.PART -> ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART
            }
        return helpAndServicesUrlBuilder.buildServiceUrl(serviceEndpoint, versionName)
    }

    fun isSmartContestationEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.SMART_CONTESTATION_NEW) && !infosClientRepository.isAuthenticated

    /**
     * Passes the URL from getAssuranceCardSpbUrl to onUrlOpened with no flag or session check.
     */
    fun showUrlFromRepository() {
        presenter.onUrlOpened(urlRepository.getAssuranceCardSpbUrl())
    }

    fun isTravelCardManagementEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_VOYAGE)

    fun isEndContractEnabled(): Boolean =
        !featureFlipper.isDisabled(FeatureFlag.END_CONTRACT)

    /**
     * Reads the END_CONTRACT flag again at click time through isEnabled rather than
     * isEndContractEnabled, and reports onError when it is off.
     */
    fun navigateToEndContract() {
        if (featureFlipper.isEnabled(FeatureFlag.END_CONTRACT)) {
            presenter.onResiliationClicked()
        } else {
            presenter.onError()
        }
    }

    // load view with services
    fun showHelpScreen() {
        // The arguments are positional Booleans, so their order must match the
        // HelpEmergencyVisibility constructor; a swap still compiles and shows the wrong services.
        presenter.showHelpEmergency(
            HelpEmergencyVisibility(
                isSosCardAvailable(),
                isOpposedDebitEnabled(),
                isAuthenticatedAccess(),
                isSearchAgenciesEnabled(),
                isCheckOppositionEnabled(),
                isSmartContestationEnabled(),
                isDigitalAssistanceEnabled(),
                isTravelCardManagementEnabled(),
                isEndContractEnabled()
            )
        )
    }

    fun showAssistanceUrl() {
        presenter.onWebViewOpened(getAssistanceUrl())
    }
}
