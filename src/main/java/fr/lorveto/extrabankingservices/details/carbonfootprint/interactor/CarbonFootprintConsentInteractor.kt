/*
 * Drives the carbon footprint consent section. showConsentState reads a feature flag and tells the
 * presenter whether the section is visible. Only when the flag is on does it fetch the consent
 * through the delegate interactor, then shows either its status or a load error. updateConsent
 * saves the new choice through the marketing preferences write repository under a fixed purpose
 * identifier, marked as professional when the session segment is PRO. A successful write
 * invalidates the read repository's consents and then tracks the given analytics action; a failed
 * write asks the presenter to show an error.
 */
package fr.lorveto.extrabankingservices.details.carbonfootprint.interactor

import fr.lorveto.carbonfootprint.consent.interactor.CarbonConsentInteractor
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.entity.user.ProfileType

class CarbonFootprintConsentInteractor(
    private val presenter: CarbonFootprintPresenter,
    private val carbonFootprintConsentInteractorDelegate: CarbonConsentInteractor,
    private val preferencesWriteRepository: PreferencesMarketingWriteRepository,
    private val preferencesMarketingReadRepository: PreferencesMarketingRepository,
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore
) {

    fun showConsentState() {
        val isEnabled = featureFlipper.isEnabled(FeatureFlag.CONSENT_CARBON_FOOTPRINT)
        presenter.updateVisibility(isEnabled)

        if (isEnabled) {
            // A null consent from the delegate counts as a failed load, so the user sees the load
            // error rather than an empty status.
            val consent = getConsent()
            if (consent != null) {
                presenter.showConsentStatus(consent)
            } else {
                presenter.showConsentLoadError()
            }
        }
    }

    fun updateConsent(newCarbonFootprintConsent: Boolean, analyticsAction: String) {
        // The PRO flag is read from the session at call time, so each save uses the segment
        // current when it is made.
        when (preferencesWriteRepository.saveConsent(
            purposeName = CARBON_FOOTPRINT_PREFERENCE_ID,
            isEnabled = newCarbonFootprintConsent,
            isSegmentPro = sessionRepository.segment == ProfileType.PRO
        )) {
            WriteResult.Success -> {
                // The read repository is invalidated before analytics are tracked, and only after
                // a successful write; any other write result leaves both untouched.
                preferencesMarketingReadRepository.invalidateConsents()
                presenter.trackAnalytics(analyticsAction)
            }
            WriteResult.Failure -> presenter.showError()
            else -> Unit
        }
    }

    fun getConsent(): ConsentStatus? {
        return carbonFootprintConsentInteractorDelegate.getCarbonConsent()
    }

    companion object {
        // Preference identifier of the carbon footprint consent
        private const val CARBON_FOOTPRINT_PREFERENCE_ID = "empreintecarbone"
    }

}
