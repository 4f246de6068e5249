/*
 * Builds the confirmation screen for a prepared payment. The validation data becomes display
 * strings: formatted amounts, masked account numbers and a short date. The view then gets the
 * variable-payment or the standard confirmation, depending on the transaction type. A zero-fee
 * warning follows when fees are zero.
 */
package fr.lorveto.pisp.validation.init.infrastructure

import fr.lorveto.pisp.preparation.domain.PispPreparationValidation
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal

class InitPresenter(
    private val view: InitView,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter
) {

    companion object {
        private const val EUR = "EUR"
        private const val PYMNT_INIT_VP = "PYMNT-INIT-VP"
    }

    fun present(data: PispPreparationValidation) {
        val displayModel = data.toDisplayModel()
        when (displayModel.transactionType) {
            // Only the exact string PYMNT-INIT-VP selects the variable-payment screen; a null or
            // any other type gets the standard one.
            PYMNT_INIT_VP -> view.showVariablePaymentConfirmation(displayModel)
            else -> view.showConfirmation(displayModel)
        }
        // compareTo ignores scale, so any zero matches here, including 0.00.
        if (data.fees.compareTo(BigDecimal.ZERO) == 0) view.showZeroAmountWarning()
    }

    /**
     * Each account is masked using its own length, so numbers of five characters or fewer stay in
     * clear; "ABCDEFGHIJ" becomes "****GHIJ".
     */
    private fun PispPreparationValidation.toDisplayModel() = PispDisplayModel(
        formatAmount(amount, amountCurrency),
        formatAmount(fees, feesCurrency),
        beneficiaryName,
        maskNumber(beneficiaryAccount, beneficiaryAccount.length),
        maskNumber(debitAccount, debitAccount.length),
        dateFormatter.formatSmallDate(transferDate),
        reason,
        frequency,
        startDate,
        endDate,
        transactionType
    )

    /**
     * Only EUR goes through the currency formatter; any other code shows the raw BigDecimal text
     * plus the code, so 12.50 with USD gives "12.50 USD".
     */
    private fun formatAmount(amount: BigDecimal, currency: String) = when (currency) {
        EUR -> currencyFormatter.formatTransferAmount(amount, BnppCurrency.DEFAULT)
        else -> "$amount $currency"
    }

    // Keeps only the last four characters, behind a mask
    private fun maskNumber(number: String, numberSize: Int) =
        if (numberSize - 5 > 0) number.substring(numberSize - 4).prependIndent("****") else number
}
