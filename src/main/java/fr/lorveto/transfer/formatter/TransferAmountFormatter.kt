package fr.lorveto.transfer.formatter

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.currencies.Currency
import java.math.BigDecimal

class TransferAmountFormatter(
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Returns the euro amount alone for euro transfers; otherwise the amount in the transfer
     * currency first and the euro amount second.
     */
    fun formatAmounts(currency: Currency, amount: BigDecimal, foreignCurrencyAmount: BigDecimal): Pair<String, String?> {
        // The euro amount always uses two minimum fraction digits, with euro's decimal count as
        // the maximum, whatever the transfer currency.
        val normalizedAmount1 = currencyFormatter.formatNumber(amount, Currency.EURO.code, 2, Currency.EURO.decimalCount)
        return if (currency.isEuro()) {
            normalizedAmount1 to null
        } else {
            // Minimum and maximum fraction digits both follow the transfer currency, so a currency
            // with zero decimals shows none.
            val normalizedAmount2 = currencyFormatter.formatNumber(foreignCurrencyAmount, currency.code, currency.decimalCount, currency.decimalCount)
            normalizedAmount2 to normalizedAmount1
        }
    }
}
