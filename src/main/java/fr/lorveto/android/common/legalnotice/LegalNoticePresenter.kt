/*
 * Builds the legal notice screen model from the session segment, application name, feature flags
 * and URL provider, then sends it to the view. All of load's work runs inside runIfNotBlocked.
 * openLegalNotice never calls the view; it only refreshes the WAF repository.
 */
package fr.lorveto.android.common.legalnotice

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.helper.LegalUrlProvider
import fr.lorveto.shared.android.network.waf.repository.WafRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

/**
 * Dependencies are read on each load call, so the model reflects the session and flag state at
 * that moment.
 */
class LegalNoticePresenter(private val view: LegalNoticeView,
                           private val sessionRepository: SessionStore,
                           private val urlHelper: LegalUrlProvider,
                           private val featureFlipper: FeatureFlipper,
                           private val errorPresenter: ErrorProvider,
                           private val applicationName: ApplicationName,
                           private val infosClientRepository: AuthenticationRepository,
                           private val wafErrorTestRepository: WafRepository,
                           private val cashbackEligibilityRepository: EligibilityRepository) : LegalNoticeContract {

    /**
     * The action runs only when the profile is not a demo one. For a demo profile, a connection error
     * is shown instead.
     */
    private fun runIfNotBlocked(action: () -> Unit) {
        if (sessionRepository.isDemo()) {
            view.showError(errorPresenter.connectionError())
        } else {
            action.invoke()
        }
    }

    /**
     * Used only for PRO profiles: HELLOBANK maps to EMERGENCY_SECURITY, and any other application
     * maps to EMERGENCY_SECURITY_PRO.
     */
    private val emergencySecurityType: ServiceEndpoint
        get() = if (applicationName == ApplicationName.HELLOBANK) ServiceEndpoint.EMERGENCY_SECURITY else ServiceEndpoint.EMERGENCY_SECURITY_PRO

    /**
     * MESCOMPTES also counts BPF profiles as PART, while other applications accept PART only; this
     * value gates the accessibility space.
     */
    private val isPartUser: Boolean
        get() = if (applicationName == ApplicationName.MESCOMPTES) {
            sessionRepository.segment == ProfileType.PART || sessionRepository.segment == ProfileType.BPF
        } else {
            sessionRepository.segment == ProfileType.PART
        }

    override fun openLegalNotice() {
        wafErrorTestRepository.refresh()
    }

    override fun load() {

        // Cashback items need repository eligibility, the CASHBACK flag and a non-null URI for
        // their own item, with the URI picked by application name. Because cguVisible is always
        // true, the accessibility space is on exactly when its flag is enabled and isPartUser
        // holds. Marketing preferences show for PART profiles or for any application other than
        // HELLOBANK, and the legal mention also requires an unauthenticated client.
        runIfNotBlocked(action = {

            val emergencyNumber = when (sessionRepository.segment) {
                // Example: on HELLOBANK a PRO profile gets EMERGENCY_SECURITY; BPF and
                // BPF_E_PRIVATE share the BPF number, and any other segment falls to
                // EMERGENCY_SECURITY.
                ProfileType.PRO -> emergencySecurityType
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.EMERGENCY_SECURITY_BPF
                else -> ServiceEndpoint.EMERGENCY_SECURITY
            }

            val cashbackEligible = cashbackEligibilityRepository.isEligible() && featureFlipper.isEnabled(FeatureFlag.CASHBACK)

            val cashbackCguUri = if (applicationName == ApplicationName.MESCOMPTES) urlHelper.getCguCashbackUri() else urlHelper.getCguCashbackHbUri()

            val cashbackGdprCguUri = if (applicationName == ApplicationName.MESCOMPTES) urlHelper.getGdprCashbackUri() else urlHelper.getGdprCashbackHbUri()

            val cashbackCguVisible = cashbackEligible && cashbackCguUri != null

            val cashbackGdprCguVisible = cashbackEligible && cashbackGdprCguUri != null

            val cguVisible = true

            val showMarketingPreferences = sessionRepository.segment == ProfileType.PART || applicationName != ApplicationName.HELLOBANK

            val legalNoticeViewModel = LegalNoticeViewModel(
                    securityServicesCatalog = emergencyNumber,
                    personalDataChartUrl = urlHelper.getGdprCharteUri(),
                    personalDataNoticeUrl = urlHelper.getGdprNoticeUri(),
                    cashbackCguUrl = cashbackCguUri,
                    cashbackGdprUrl = cashbackGdprCguUri,
                    shouldShowGDPR = featureFlipper.isEnabled(FeatureFlag.GDPR),
                    shouldDisplayBlueMarketItem = showMarketingPreferences,
                    shouldDisplayLegalMention = showMarketingPreferences && !infosClientRepository.isAuthenticated,
                    isAccessibilitySpaceEnabled = if (featureFlipper.isDisabled(FeatureFlag.ACCESSIBILITY_SPACE) || !isPartUser) false else cguVisible,
                    shouldDisplayCashbackCguItem = cashbackCguVisible,
                    shouldDisplayCashbackGdprItem = cashbackGdprCguVisible
            )

            view.showContent(legalNoticeViewModel)
            view.showSummary(legalNoticeViewModel)

            if (featureFlipper.isEnabled(FeatureFlag.ACCESSIBILITY_SPACE)) {
                // Uses the same ACCESSIBILITY_SPACE flag as the accessibility item and runs after
                // the content and summary are sent.
                view.showNewLayout()
            } else {
                view.showLegacyLayout()
            }
        })
    }

}
