/*
 * Coordinates the carbon-footprint consent flow between several repositories and the presenter.
 * refreshStatus combines the feature flag, the client's activation state and the stored consents
 * to choose which screen the presenter shows. validateConsent sends the PFM status update first,
 * then writes the carbon-footprint consent when the flag is on. If both succeed, it calls
 * invalidateConsents on the read repository before updating the view. The interactor keeps no
 * state of its own: every decision comes from fresh flag and repository reads, and all view
 * changes go through the presenter.
 */
package fr.lorveto.carbonfootprint.validation.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationPresenter
import fr.lorveto.carbonfootprint.validation.repository.ValidationRepository
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class ValidationInteractor(
    private val sessionRepository: SessionStore,
    private val repository: ValidationRepository,
    private val featureFlipper: FeatureFlipper,
    private val infoClientRepository: AuthenticationRepository,
    private val updatePfmRepository: PfmUpdateRepository,
    private val preferencesMarketingReadRepository: PreferencesMarketingRepository,
    private val preferencesMarketingWriteRepository: PreferencesMarketingWriteRepository,
    private val presenter: ValidationPresenter,
) {

    fun refreshStatus() {
        // The flag is queried here and again in the condition below, with each use asking the
        // FeatureFlipper anew.
        presenter.showExtraBankingServices(isCarbonFootprintEnabled())

        // The && checks run left to right and short-circuit, so the activation check runs only
        // with the flag on, and preferences are loaded only when the client is also activated.
        if (isCarbonFootprintEnabled() && hasExtraBankingServices() && hasCarbonFootprintConsent()) {
            presenter.showError()
        } else {
            presenter.showMainScreen()
        }
    }

    fun validateConsent() {
        // The PFM update is sent whatever the feature flag says, and always before any consent
        // write.
        val updatePfmResponse = updatePfmRepository.fetchStatus(status = true)

        if (updatePfmResponse is PfmUpdateRepository.Result.Success) {
            infoClientRepository.logout()
        }

        // With the flag off, no consent write is made and the result is null.
        val updateConsentResponse = if (isCarbonFootprintEnabled()) updateCarbonFootprintConsent(true) else null

        if (isUpdateSuccessful(updatePfmResponse, updateConsentResponse)) {
            preferencesMarketingReadRepository.invalidateConsents()
            presenter.showError()
        } else {
            presenter.hideContent()
        }
    }

    /**
     * Loads preferences with the session's biometric setting and returns true when any item is an
     * ACTIVE CARBON_FOOTPRINT consent with hasDataPurpose set. A Failure or an empty list gives
     * false.
     */
    private fun hasCarbonFootprintConsent() = when (val result =
        preferencesMarketingReadRepository.loadPreferences(sessionRepository.isBiometricEnabled)) {
        is PreferencesResult.Success -> {
            result.items.any {
                it.consentType == ConsentType.CARBON_FOOTPRINT
                        && it.status == ConsentStatus.ACTIVE
                        && it.hasDataPurpose
            }
        }

        is PreferencesResult.Failure -> false
    }

    /**
     * Reads the flag once more. For example, PFM Success with the flag off and a null write gives
     * true, and PFM Success with the flag on and a null write gives false. A non-Success PFM
     * result always gives false.
     */
    private fun isUpdateSuccessful(
        updatePfmResponse: PfmUpdateRepository.Result,
        updateConsentResponse: WriteResult?
    ) = (updatePfmResponse is PfmUpdateRepository.Result.Success)
            && (!isCarbonFootprintEnabled() || updateConsentResponse == WriteResult.Success)

    /**
     * Inactive credentials count as no extra services; for Success, the answer is the result's
     * isActivated flag.
     */
    private fun hasExtraBankingServices() = when (val result = infoClientRepository.authenticationCredentials) {
        is ActivationResult.Inactive -> false

        is ActivationResult.Success -> result.isActivated
    }

    /**
     * Saves the consent under the fixed key, passing the requested on/off value and the session's
     * biometric setting. This class only ever calls it with true.
     */
    private fun updateCarbonFootprintConsent(shouldEnable: Boolean) =
        preferencesMarketingWriteRepository.saveConsent(
            CONSENT_WORDING_CARBON_FOOTPRINT_KEY,
            shouldEnable,
            sessionRepository.isBiometricEnabled
        )

    /**
     * The flag is not cached, so each call reflects the FeatureFlipper's current answer.
     */
    private fun isCarbonFootprintEnabled() =
        featureFlipper.isEnabled(FeatureFlag.CONSENT_CARBON_FOOTPRINT)

    companion object {
        private const val CONSENT_WORDING_CARBON_FOOTPRINT_KEY = "empreintecarbone"
    }

}
