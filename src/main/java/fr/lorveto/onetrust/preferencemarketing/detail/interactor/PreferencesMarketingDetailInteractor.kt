/*
 * Drives the marketing-consent detail screen in two steps: selectPurpose loads the preference
 * list, stores the item matching the purpose name in the SelectedPreferenceHolder and renders it.
 * updateConsent then saves the new status and, on success, reports the switch change with the item
 * that holder keeps. Both calls pass the session's isBiometricEnabled flag to their repository.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.interactor

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.onetrust.preferencemarketing.detail.SelectedPreferenceHolder
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferencePresenter
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.session.SessionStore

/**
 * Interactor de l'écran détail du consentement marketing OneTrust.
 */
class PreferencesMarketingDetailInteractor(
    private val sessionRepository: SessionStore,
    private val readRepository: PreferencesMarketingRepository,
    private val writeRepository: PreferencesMarketingWriteRepository,
    private val presenter: PreferencePresenter,
    private val inMemoryPreferencesMarketingDataReadItem: SelectedPreferenceHolder
) {

    /**
     * Charge et affiche le détail du consentement sélectionné.
     */
    fun selectPurpose(purposeName: String) {
        when (val result = readRepository.loadPreferences(sessionRepository.isBiometricEnabled)) {
            is PreferencesResult.Success -> {
                // Matching is by exact purposeName. With duplicate names the first item wins, and
                // an empty list falls to the else branch like an unknown name.
                val selectedItem = result.items.firstOrNull { it.purposeName == purposeName }
                if (selectedItem != null) {
                    // Storing the item here is what lets updateConsent report the switch change
                    // later. When no match is found, the holder keeps whatever item it already
                    // had.
                    inMemoryPreferencesMarketingDataReadItem.preference = selectedItem
                    presenter.renderItem(selectedItem)
                } else {
                    presenter.onScreenOpened()
                }
            }
            // A failed load is shown as the unknown purpose is.
            PreferencesResult.Failure -> presenter.onScreenOpened()
        }
    }

    /**
     * Enregistre l'opt-in / opt-out puis met à jour l'UI du switch.
     */
    fun updateConsent(
        purposeName: String,
        isEnabled: Boolean,
        analyticsSwitchAction: String?,
        switchButtonName: String?,
        channelName: String?
    ) {
        when (writeRepository.saveConsent(
            purposeName = purposeName,
            isEnabled = isEnabled,
            isSegmentPro = sessionRepository.isBiometricEnabled
        )) {
            // With no item held, a successful save makes no presenter call at all, so the switch
            // UI is not updated.
            WriteResult.Success -> inMemoryPreferencesMarketingDataReadItem.preference?.let { selected ->
                presenter.onSwitchChanged(
                    isEnabled = isEnabled,
                    item = selected,
                    analyticsSwitchAction = analyticsSwitchAction,
                    switchButtonName = switchButtonName,
                    channelName = channelName
                )
            }
            // A failed save asks the presenter to close the screen, and the held item is left as
            // it was.
            WriteResult.Failure -> presenter.onCloseRequested()
            }.exhaustive
    }
}
