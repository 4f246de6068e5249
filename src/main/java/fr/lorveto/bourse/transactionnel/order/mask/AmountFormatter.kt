/*
 * Rounds a BigDecimal amount half-up to the currency's number of decimals, then renders it as
 * text. The three functions differ only in the text they produce: a sign with a space, trailing
 * zeros removed, or all decimals kept.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import java.math.BigDecimal

object AmountFormatter {

    fun formatSigned(amount: BigDecimal, currentCurrencyNumberOfDigits: Int): String {
        val newAmount = amount.setScale(currentCurrencyNumberOfDigits, BigDecimal.ROUND_HALF_UP)
        return if (newAmount >= BigDecimal.ZERO) {
            "+ $newAmount"
        } else {
            // A negative value loses its bare minus to "- ", so with 2 digits, -12.5 becomes
            // "-12.50" and then "- 12.50". Zero goes through the other branch and gets "+ ".
            newAmount.toPlainString().replace("-", "- ")
        }
    }

    /**
     * With 2 digits, 10.004 rounds to 10.00. Stripping the zeros gives 1E+1, which toPlainString
     * prints as "10".
     */
    fun formatStrippedPlain(amount: BigDecimal, currentCurrencyNumberOfDigits: Int): String =
        amount.setScale(currentCurrencyNumberOfDigits, BigDecimal.ROUND_HALF_UP)
            .stripTrailingZeros()
            .toPlainString()

    fun formatPlain(amount: BigDecimal, currentCurrencyNumberOfDigits: Int): String =
        amount.setScale(currentCurrencyNumberOfDigits, BigDecimal.ROUND_HALF_UP)
            .toPlainString()
}
