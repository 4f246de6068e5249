/*
 * Reads the carbon-footprint consent status from the marketing preferences. It loads the PRO
 * preference set when the session segment is PRO and the other set otherwise.
 */
package fr.lorveto.carbonfootprint.consent.interactor

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.entity.user.ProfileType

class CarbonConsentInteractor(
    private val preferencesReadRepository: PreferencesMarketingRepository,
    private val sessionRepository: SessionStore
) {

    /**
     * Null means the load failed or no carbon-footprint item exists. An item without a data
     * purpose counts as NOT_GIVEN, whatever status it stores.
     */
    fun getCarbonConsent(): ConsentStatus? {
        return when (val result = preferencesReadRepository.loadPreferences(sessionRepository.segment == ProfileType.PRO)) {
            PreferencesResult.Failure -> null
            is PreferencesResult.Success -> result.items.firstOrNull { it.consentType == ConsentType.CARBON_FOOTPRINT }?.let {
                if (it.hasDataPurpose) it.status else ConsentStatus.NOT_GIVEN
            }
        }
    }
}
