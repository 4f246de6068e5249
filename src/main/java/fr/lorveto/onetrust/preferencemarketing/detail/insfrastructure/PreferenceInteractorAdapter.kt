/*
 * Forwards purpose calls to PreferencesMarketingDetailInteractor under names used by this screen,
 * passing every argument on unchanged.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure

import fr.lorveto.onetrust.preferencemarketing.detail.interactor.PreferencesMarketingDetailInteractor

/**
 * Changes the interface of the initial PreferencesMarketingDetailInteractor to match the usage here
 */
class PreferenceInteractorAdapter(private val interactor: PreferencesMarketingDetailInteractor) {

    /**
     * Only calls selectPurpose with the same name; it clears nothing by itself.
     */
    fun clearPurpose(purposeName: String) = interactor.selectPurpose(purposeName)

    fun updatePurpose(purposeName: String, enabled: Boolean, analyticsSwitch: String?, analyticsOrigin: String?, partnerName: String?) = interactor
        .updateConsent(purposeName, enabled, analyticsSwitch, analyticsOrigin, partnerName)
}
