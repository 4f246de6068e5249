/*
 * Gathers what the deposit confirmation shows and hands it to the view. The account, the deposit's
 * details and an address are fetched in that order. They are combined into a
 * DepositConfirmationViewModel and passed to showDepositConfirmation. A BnpNetworkException from
 * any of these steps is turned into an error model by the ErrorProvider and shown instead, while
 * other exceptions reach the caller.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.checkscan.DepositEntityDetail
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

class ConfirmationPresenterImpl(
    private val interactor: CheckScanInteractor,
    private val accountListInteractor: AccountsInteractor2,
    private val checkScanPhotoSummaryInteractor: CheckScanSummaryInteractor,
    private val view: ConfirmationView,
    private val currencyFormatter: CurrencyFormatter,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val checkScanDynamicLabelsInteractor: CheckScanLabelInteractor,
    private val errorPresenter: ErrorProvider
) : ConfirmationPresenter {

    override fun confirmDeposit(accountId: String, depositId: Int) {
        // All three fetches and the view-model build share one try, so a network failure at any
        // step shows only the error and never a partial confirmation.
        try {
            val account = accountListInteractor.findAccountById(accountId)
            val depositDetail = interactor.getDepositDetails(depositId)
            val depositAddress = checkScanPhotoSummaryInteractor.getAddress()
            view.showDepositConfirmation(buildViewModel(account, depositAddress, depositDetail))
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * The check count is the size of the checks list, and the total is the sum of each check's
     * amount taken as a double. For example, amounts 12.50 and 7.25 give 2 checks and BigDecimal
     * 19.75 before currency formatting, and an empty list gives 0 and 0.0. The confirmation
     * message comes from translating one fixed label key.
     */
    private fun buildViewModel(
        account: RawAccount,
        depositAddress: String,
        depositDetail: DepositEntityDetail
    ) = DepositConfirmationViewModel(
        depositAdress = depositAddress,
        accountName = account.productLabel,
        accountId = accountNumberFormatter.formatWithPattern(account.accountNumber),
        checkNumber = depositDetail.checks.size,
        totalDepositAmount = currencyFormatter.formatCurrency(BigDecimal.valueOf(depositDetail.checks.sumByDouble { check -> check.amount.toDouble() })),
        confirmationMessage = checkScanDynamicLabelsInteractor.translateLabel(key = "app.sdc.confirmation")
    )

    companion object {}

}
