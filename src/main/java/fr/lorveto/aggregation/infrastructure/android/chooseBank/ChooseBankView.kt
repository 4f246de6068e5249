/*
 * Screen operations the presenter calls: list, empty, error and unavailable-bank states, progress,
 * closing, and navigation to the bank form.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ChooseBankView {
    fun closeView()
    fun hideProgress()
    /**
     * bankName and bankWebSiteKey may be null, for example when no child bank was chosen.
     */
    fun navigateToBankForm(bankId: String, bankName: String?, bankWebSiteKey: String?)
    fun showBanks(banks: List<AggregationBankDisplayModel>)
    fun showError(error: ErrorDisplayModel)
    fun showNoBankFound()
    fun showEmpty()
    fun showUnavailableBank(bankName: String)
}
