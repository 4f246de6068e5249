/*
 * Screen contract the presenter drives. One call shows a consent view model, and the others show
 * the empty, error or message states.
 */
package fr.lorveto.profile.categorisationdata.infrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem

interface CategorisationDataView {

    fun showCategorisation(consentViewModel: DashboardItem.ConsentViewModel)
    fun showEmptyState()
    fun showReadError()
    fun showUpdateError()
    fun showMessage(message: String?)
}
