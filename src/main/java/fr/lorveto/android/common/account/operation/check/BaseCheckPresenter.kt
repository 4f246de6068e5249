/*
 * Drives the checking screen by turning check, uncheck, count and submit actions into
 * RopCheckingInteractor calls and reporting the results to a CheckView. Unchecking happens in
 * trackScreen, checking in trackAction and submitting in trackError, while trackEvent shows the
 * operation count. Subclasses supply reloadAccount, which runs after a successful check or
 * uncheck. Any BnpNetworkException is turned into an ErrorDisplayModel by the ErrorProvider and
 * shown as a dialog.
 */
package fr.lorveto.android.common.account.operation.check

import fr.lorveto.android.common.account.displaymodel.CheckOperationsBalanceDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.RopCheckingInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException

abstract class BaseCheckPresenter constructor(val errorPresenter: ErrorProvider, val view: CheckView, val ropCheckingInteractor: RopCheckingInteractor, val currencyFormatter: CurrencyFormatter) : CheckTracker {

    override fun trackScreen(accountId: String, operationId: String) {
        try {
            ropCheckingInteractor.uncheckOperation(accountId, operationId)
            // This runs only after uncheckOperation returns and sits inside the same try, so a
            // network error while reloading is also shown as an error dialog.
            reloadAccount(accountId)
        } catch (e: BnpNetworkException) {
            // Network errors are shown to the user
            view.showErrorDialog(errorPresenter.toError(e))
        }
    }

    override fun trackEvent(accountId: String) {
        view.showCount(ropCheckingInteractor.countOperations(accountId).toString())
    }

    override fun trackAction(accountId: String, operationId: String) {
        try {
            ropCheckingInteractor.checkOperation(accountId, operationId)
            reloadAccount(accountId)
        } catch (e: BnpNetworkException) {
            // Network errors are shown to the user
            view.showErrorDialog(errorPresenter.toError(e))
        }
    }

    override fun trackError(accountId: String) {
        view.showLoader()
        try {
            ropCheckingInteractor.submitChanges(accountId)
            view.onCheckSucceeded()
        } catch (e: BnpNetworkException) {
            view.showErrorDialog(errorPresenter.toError(e))
        } finally {
            view.hideLoader()
        }
    }

    /**
     * Network errors are not caught here and reach the caller. The three sums are fetched one
     * after another, so a failure on the balance sum discards the two amounts already formatted.
     */
    @Throws(BnpNetworkException::class)
    fun buildSummary(accountId: String, dateRange: String, debitTitle: String, creditTitle: String): CheckOperationsBalanceDisplayModel {
        val summaryDebit = currencyFormatter.formatCurrency(ropCheckingInteractor.sumCheckedAmount(accountId))
        val summaryCredit = currencyFormatter.formatCurrency(ropCheckingInteractor.sumUncheckedAmount(accountId))
        val summaryBalance = currencyFormatter.formatCurrency(ropCheckingInteractor.sumAmount(accountId))
        return CheckOperationsBalanceDisplayModel(summaryDebit, summaryCredit, summaryBalance, dateRange, creditTitle, debitTitle)
    }

    abstract fun reloadAccount(accountId: String)
}
