/*
 * Defines the screen the presenter drives: the donut with its formatted total, the header, the
 * instrument rows, errors, loading, and the two outcomes of the C2 trading app check.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.shared.error.ErrorDisplayModel

interface SecurityAccountDetailView {
    fun showDistribution(distributionLabel: String, distribution: List<CategoryDonut.Slice>)

    fun showAccount(account: SecurityAccountDetailHeaderViewModel)

    fun showInstruments(instruments: List<HubSavingsSecurityAccountDetailInstrumentViewModel>)

    fun showError(error: ErrorDisplayModel)

    fun showLoading()

    fun displayRedirectToC2()

    fun displayNavigateToStore()

}
