/*
 * Fetches the marketing consent list through the repository and turns it into presenter calls.
 * loadPreferences passes a session flag to the repository as the pro switch and sends a failure
 * straight to showLoading. A success goes to applyResult, which checks the commercial group, then
 * the partner group, before building what to render. Each check filters the same item list again
 * with filterByGroup, and the list itself is never changed.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.interactor

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PurposeGroup
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.PreferencesDashboardPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class PreferencesMarketingDashboardInteractor(
    private val sessionRepository: SessionStore,
    private val repository: PreferencesMarketingRepository,
    private val presenter: PreferencesDashboardPresenter,
    private val featureFlipper: FeatureFlipper,
) {

    /**
     * True when no item has a status other than ACTIVE; an empty list gives true, which is how a
     * missing partner group passes the partner check.
     */
    fun allActivated(preferences: List<PreferencesMarketingReadItem>): Boolean {
        return preferences.all { it.status == ConsentStatus.ACTIVE }
    }

    private fun filterByGroup(
        items: List<PreferencesMarketingReadItem>,
        group: PurposeGroup,
    ): List<PreferencesMarketingReadItem> =
        items.filter { it.purposeGroup == group }

    // The groups are rendered only when every commercial and partner purpose is activated.
    private fun applyResult(result: PreferencesResult.Success) {
        val items = result.items

        // No commercial item at all leads to showLoading instead of a render, the same call used
        // for a failed load.
        if (filterByGroup(items, PurposeGroup.COMMERCIAL).isEmpty()) {
            presenter.showLoading()
        } else if (!allActivated(filterByGroup(items, PurposeGroup.COMMERCIAL))) {
            presenter.hideLoading()
        } else if (!allActivated(filterByGroup(items, PurposeGroup.PARTNER))) {
            presenter.hideLoading()
        } else {
            // Commercial items always come first in both lists. Partner and then custom items
            // follow only when their flag is on and they have items, and custom items are added
            // whatever their status. Example: two active commercial items, no partner item and one
            // custom item, with CONSENT_CUSTOM on, give groups [COMMERCIAL, CUSTOM] and three
            // items.
            val visibleGroups = mutableListOf(PurposeGroup.COMMERCIAL)
            val visibleItems = mutableListOf<PreferencesMarketingReadItem>()
            visibleItems.addAll(filterByGroup(items, PurposeGroup.COMMERCIAL))

            if (featureFlipper.isEnabled(FeatureFlag.CONSENT_PARTNER) &&
                filterByGroup(items, PurposeGroup.PARTNER).isNotEmpty()
            ) {
                visibleGroups.add(PurposeGroup.PARTNER)
                visibleItems.addAll(filterByGroup(items, PurposeGroup.PARTNER))
            }

            if (featureFlipper.isEnabled(FeatureFlag.CONSENT_CUSTOM) &&
                filterByGroup(items, PurposeGroup.CUSTOM).isNotEmpty()
            ) {
                visibleGroups.add(PurposeGroup.CUSTOM)
                visibleItems.addAll(filterByGroup(items, PurposeGroup.CUSTOM))
            }
            presenter.render(visibleGroups, visibleItems)
        }
    }

    fun loadPreferences() {
        val isPro = sessionRepository.isBiometricEnabled
        when (val result = repository.loadPreferences(isPro)) {
            is PreferencesResult.Success -> applyResult(result)
            PreferencesResult.Failure -> presenter.showLoading()
        }
    }
}
