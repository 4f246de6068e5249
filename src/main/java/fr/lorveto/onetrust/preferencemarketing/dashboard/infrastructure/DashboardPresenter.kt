/*
 * Forwards each refresh straight to the interactor's loadPreferences and returns that call's
 * result.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.interactor.PreferencesMarketingDashboardInteractor

class DashboardPresenter(private val interactor: PreferencesMarketingDashboardInteractor) {
    fun refresh() = interactor.loadPreferences()
}
