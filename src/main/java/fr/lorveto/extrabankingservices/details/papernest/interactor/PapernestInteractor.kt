/*
 * Reads and writes the Papernest marketing consent and turns each result into presenter calls.
 * loadStatus first checks a feature flag and the application name and sets visibility. Only when
 * visible does it read the preference list and map it to one of four displays.
 * updatePapernestConsent saves the new value and shows the matching status; on failure it shows
 * unavailable, then the status from before the change. Both the read and the write pass whether
 * the session segment is PRO.
 */
package fr.lorveto.extrabankingservices.details.papernest.interactor

import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.entity.user.ProfileType

class PapernestInteractor(
    private val presenter: PapernestPresenter,
    private val featureFlipper: FeatureFlipper,
    private val preferencesMarketingReadRepository: PreferencesMarketingRepository,
    private val preferencesMarketingWriteRepository: PreferencesMarketingWriteRepository,
    private val applicationName: ApplicationName,
    private val sessionRepository: SessionStore
) {

    /**
     * Visibility is always reported, including false, before any status is read.
     */
    fun loadStatus() {
        val showPapernest = isPapernestEnabled()
        presenter.setPapernestVisible(showPapernest)

        if (showPapernest) {
            when (getPapernestStatus()) {
                null -> presenter.showUnavailable()
                ConsentStatus.ACTIVE -> presenter.showActive()
                ConsentStatus.NO_CONSENT -> presenter.showNoConsent()
                ConsentStatus.NOT_GIVEN -> presenter.showNotGiven()
            }
        }
    }

    /**
     * Null leads to the unavailable display: either the read failed or no item has the PAPERNEST
     * consent type. An item without a data purpose counts as NOT_GIVEN whatever its stored status.
     */
    private fun getPapernestStatus(): ConsentStatus? =
        when (val papernest = preferencesMarketingReadRepository.loadPreferences(
            sessionRepository.segment == ProfileType.PRO
        )) {
            is PreferencesResult.Success -> papernest.items.find { it.consentType == ConsentType.PAPERNEST }
                ?.let { papernestReceived ->
                    if (papernestReceived.hasDataPurpose) papernestReceived.status
                    else ConsentStatus.NOT_GIVEN
                }

            PreferencesResult.Failure -> null
        }

    /**
     * Both the CONSENT_PAPERNEST flag and the MESCOMPTES application are required; if either is
     * false, the toggle is hidden.
     */
    private fun isPapernestEnabled() =
        featureFlipper.isEnabled(FeatureFlag.CONSENT_PAPERNEST) && applicationName == ApplicationName.MESCOMPTES

    fun updatePapernestConsent(newStatus: Boolean) {
        when (preferencesMarketingWriteRepository.saveConsent(
            PAPERNEST_CONSENT_ID,
            newStatus,
            sessionRepository.segment == ProfileType.PRO
        )) {
            // Shows the value just written: true gives active, false gives no consent.
            WriteResult.Success -> if (newStatus) presenter.showActive() else presenter.showNoConsent()
            WriteResult.Failure -> {
                // For example, a failed switch to true shows unavailable and then no consent.
                presenter.showUnavailable()
                // Keep showing the status from before the failed update
                if (newStatus) presenter.showNoConsent() else presenter.showActive()
            }
        }
    }

    companion object {
        /**
         * Identifier passed to saveConsent; reads instead match on ConsentType.PAPERNEST.
         */
        private const val PAPERNEST_CONSENT_ID = "papernest_traitement"
    }
}
