/*
 * Display contract driven by InternationalTransferPresenter. It receives preformatted strings and
 * view models, and has show and hide pairs for progress, empty state, retry, success and
 * confirmation.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface InternationalTransferView {

    /**
     * Debit and credit arrive together as filled amounts, unlike showCurrencyAmounts, which passes
     * them as hints.
     */
    fun showAmountDisplays(
        debit: AmountViewModel,
        credit: AmountViewModel
    )

    fun showAccountBalance(balance: String)

    /**
     * The presenter passes the negated UPDATE_BENEFICIARY flag as destinationCurrencyVisible.
     */
    fun showFees(fees: String, destinationCurrencyVisible: Boolean)
    fun showFeeLabel(fees: String)
    fun showFeesTotal(fees: String, destinationCurrencyVisible: Boolean)
    fun showTotalFee(fee: String)

    fun showExchangeRate(exchangeRate: String)

    fun showProgress()
    fun hideProgress()

    fun showEmptyState()
    fun hideEmptyState()

    fun showRetry()
    fun hideRetry()

    fun showError(error: ErrorDisplayModel)
    fun showCurrencyAmounts(
        debitAmount: HintViewModel,
        creditAmount: HintViewModel
    )

    fun showDebitAmount(debitAmount: String)

    fun showCreditAmount(creditAmount: String)

    fun showBeneficiary(beneficiary: String)

    fun showDetails()
    fun showAchNotice()

    fun showSuccess()
    fun hideSuccess()

    fun showConfirmation()
    fun hideConfirmation()
}
