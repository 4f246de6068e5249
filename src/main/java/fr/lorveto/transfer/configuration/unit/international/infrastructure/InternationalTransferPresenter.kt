/*
 * Turns international transfer amounts, fees, balance and exchange rate into display strings and
 * pushes them to an InternationalTransferView; the remaining methods forward show and hide calls
 * straight to the view. Transfer amounts go through formatAmount, which rounds HALF_UP to each
 * side's decimal count before formatDecimal. Fees and balance are formatted in
 * BnppCurrency.DEFAULT with its own decimal count. presentAmounts picks between hint display and
 * filled amount display, then checks the route code for the ACH notice. The presenter keeps no
 * state between calls.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.util.formatDecimal
import fr.lorveto.transfer.R
import fr.lorveto.transfer.TransferErrorHandler
import java.math.BigDecimal
import java.math.RoundingMode

class InternationalTransferPresenter
constructor(
    private val view: InternationalTransferView,
    private val errorPresenter: TransferErrorHandler,
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val featureFlipper: FeatureFlipper
) {

    // Builds one AmountViewModel per side, each hint being zero at that side's scale, so the
    // placeholder carries as many decimals as the amount.
    fun showAmountDisplays(
        debitAmount: BigDecimal,
        debitDecimalCount: Int,
        debitCurrency: String,
        creditAmount: BigDecimal,
        creditDecimalCount: Int,
        creditCurrency: String
    ) {
        view.showAmountDisplays(
            AmountViewModel(
                amount = formatAmount(debitAmount, debitDecimalCount),
                currency = debitCurrency,
                decimalCount = debitDecimalCount,
                hint = formatAmount(BigDecimal.ZERO, debitDecimalCount)
            ),
            AmountViewModel(
                amount = formatAmount(creditAmount, creditDecimalCount),
                currency = creditCurrency,
                decimalCount = creditDecimalCount,
                hint = formatAmount(BigDecimal.ZERO, creditDecimalCount)
            )
        )
    }

    // Only the exact, case-sensitive route code "ACH" shows the notice; null or any other code
    // calls nothing, so a notice already shown is not hidden here.
    fun showAchNotice(routeCode: String?) {
        when {
            routeCode != null && routeCode == "ACH" -> view.showAchNotice()
            else -> {
            }
        }
    }

    // Both amounts go to the view as hints, each paired with its currency and decimal count.
    fun showCurrencyAmounts(
        debitAmount: BigDecimal,
        debitDecimalCount: Int,
        debitCurrency: String,
        creditAmount: BigDecimal,
        creditDecimalCount: Int,
        creditCurrency: String
    ) {
        view.showCurrencyAmounts(
            HintViewModel(debitCurrency, debitDecimalCount, formatAmount(debitAmount, debitDecimalCount)),
            HintViewModel(creditCurrency, creditDecimalCount, formatAmount(creditAmount, creditDecimalCount))
        )
    }

    fun presentAmounts(
        debitAmount: BigDecimal,
        debitCurrency: String,
        debitCurrencyDecimalCount: Int,
        creditAmount: BigDecimal,
        creditCurrency: String,
        creditCurrencyDecimalCount: Int,
        routeCode: String?
    ) {
        // compareTo is used instead of equals because equals also compares scale, so 0 and 0.00
        // both count as zero here. Only when both sides are zero are values shown as hints; if
        // either is non-zero, both are shown as amounts.
        if(debitAmount.compareTo(BigDecimal.ZERO) == 0 && creditAmount.compareTo(BigDecimal.ZERO) == 0) {
            // Arguments are reordered because the show methods take decimal count before currency,
            // unlike presentAmounts.
            showCurrencyAmounts(debitAmount, debitCurrencyDecimalCount, debitCurrency, creditAmount, creditCurrencyDecimalCount, creditCurrency)
        } else {
            showAmountDisplays(debitAmount, debitCurrencyDecimalCount, debitCurrency, creditAmount, creditCurrencyDecimalCount, creditCurrency)
        }
        // Runs after either branch, so the ACH check follows whichever amount display was chosen.
        showAchNotice(routeCode)
    }

    // A null balance shows nothing; otherwise it is formatted in the default currency and inserted
    // into the transfer_account_balance format string.
    fun showAccountBalance(balance: BigDecimal?) {
        balance?.let {
            view.showAccountBalance(
                resources.getString(R.string.transfer_account_balance)
                    .format(currencyFormatter.formatTransferAmountWithDigits(it, BnppCurrency.DEFAULT, BnppCurrency.DEFAULT.decimalCount))
            )
        }
    }

    // The rate is formatted without rescaling, then inserted with the credit currency into the
    // string resource.
    fun showExchangeRate(exchangeRate: BigDecimal, creditCurrency: String) {
        view.showExchangeRate(
            resources.getString(R.string.transfer_exchange_rate_value)
                .format(exchangeRate.formatDecimal(), creditCurrency)
        )
    }

    // The second argument is the negated UPDATE_BENEFICIARY flag: when the flag is enabled,
    // destinationCurrencyVisible is false.
    fun showFees(fees: BigDecimal) {
        view.showFees(
            currencyFormatter.formatTransferAmountWithDigits(fees, BnppCurrency.DEFAULT, BnppCurrency.DEFAULT.decimalCount),
            !featureFlipper.isEnabled(FeatureFlag.UPDATE_BENEFICIARY)
        )
    }

    fun showFeesTotal(fees: BigDecimal) {
        view.showFeesTotal(
            currencyFormatter.formatTransferAmountWithDigits(fees, BnppCurrency.DEFAULT, BnppCurrency.DEFAULT.decimalCount),
            !featureFlipper.isEnabled(FeatureFlag.UPDATE_BENEFICIARY)
        )
    }

    fun showCreditAmount(creditAmount: BigDecimal, creditCurrencyDecimalCount: Int) {
        view.showCreditAmount(formatAmount(creditAmount, creditCurrencyDecimalCount))
    }

    fun showDebitAmount(debitAmount: BigDecimal, debitCurrencyDecimalCount: Int) {
        view.showDebitAmount(formatAmount(debitAmount, debitCurrencyDecimalCount))
    }

    // Rounds HALF_UP before formatting: at scale 2, 12.345 becomes 12.35 and 12.344 becomes 12.34,
    // while 5 is padded to 5.00.
    private fun formatAmount(amount: BigDecimal, scale: Int) =
        amount.setScale(scale, RoundingMode.HALF_UP).formatDecimal()

    fun showProgress() {
        view.showProgress()
    }

    fun hideProgress() {
        view.hideProgress()
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    fun hideDetails() {
        view.showDetails()
    }

    fun showRetry() {
        view.showRetry()
    }

    fun hideRetry() {
        view.hideRetry()
    }

    // The error handler maps the throwable to an ErrorDisplayModel, which the view then shows.
    fun handleError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    // Formatted in the default currency, with no feature flag involved, unlike showFees.
    fun showTotalFee(fees: BigDecimal) {
        view.showTotalFee(
            currencyFormatter.formatTransferAmountWithDigits(fees, BnppCurrency.DEFAULT, BnppCurrency.DEFAULT.decimalCount)
        )
    }

    fun showFeeLabel(fees: BigDecimal) {
        view.showFeeLabel(
            currencyFormatter.formatTransferAmountWithDigits(fees, BnppCurrency.DEFAULT, BnppCurrency.DEFAULT.decimalCount)
        )
    }

    fun showBeneficiary(beneficiaryId: String) {
        view.showBeneficiary(beneficiaryId)
    }

    fun showSuccess() {
        view.showSuccess()
    }

    fun hideSuccess() {
        view.hideSuccess()
    }

    fun hideEmptyState() {
        view.hideEmptyState()
    }

    fun showConfirmation() {
        view.showConfirmation()
    }
    fun hideConfirmation() {
        view.hideConfirmation()
    }

    companion object
}
