/*
 * Maps a fixed set of currency codes to their symbols, for labels and bare codes, and adds small
 * helpers for comma decimals and BigDecimal arithmetic. The extension versions call the member
 * functions. They need their own JVM names because each compiles to the same static signature as
 * its member.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import java.math.BigDecimal

object CurrencySymbols {

    /**
     * mapOf keeps insertion order, so the substring search below tries EUR, then USD, then CHF,
     * then GBP.
     */
    private val currencySymbols = mapOf("EUR" to "€", "USD" to "$", "CHF" to "₣", "GBP" to "£")

    fun replaceCurrencyCodeWithSymbol(initialCurrencyCode: String): String {
        // Finds the first code that occurs anywhere in the text, so "Solde EUR" turns into "Solde
        // €". Only that one code is swapped, in every place it occurs.
        val possibleCurrencyCode = currencySymbols.keys.firstOrNull {
            initialCurrencyCode.contains(it)
        }

        return if (possibleCurrencyCode != null) {
            initialCurrencyCode.replace(possibleCurrencyCode, currencySymbols.getValue(possibleCurrencyCode))
        } else {
            "- €"
        }
    }

    /**
     * Null gives an empty string, and an unknown code such as "JPY" is returned as it is.
     */
    fun currencyCodeToSymbol(initialCurrencyCode: String?): String {
        return if (initialCurrencyCode == null) {
            ""
        } else {
            if (currencySymbols.containsKey(initialCurrencyCode)) {
                currencySymbols.getValue(initialCurrencyCode)
            } else {
                initialCurrencyCode
            }
        }
    }

    fun replaceDotWithComma(initialCurrencyCode: String) : String {
        return initialCurrencyCode.replace(".", ",")
    }

    @JvmName("currencyCodeToSymbolOf") fun String?.currencyCodeToSymbol(): String = currencyCodeToSymbol(this)

    @JvmName("replaceDotWithCommaOf") fun String.replaceDotWithComma(): String = replaceDotWithComma(this)

    // Result keeps the dividend's scale, truncated
    fun divide(dividend: BigDecimal, divisor: BigDecimal): BigDecimal {
        // Dividing 10.00 by 3 gives 3.33. A zero divisor throws ArithmeticException.
        return dividend.divide(divisor, BigDecimal.ROUND_DOWN)
    }

    fun multiply(factorOne: BigDecimal, factorTwo: BigDecimal): BigDecimal {
        // The scale of the product is the sum of both scales, so 1.5 × 2.25 = 3.375.
        return factorOne.multiply(factorTwo)
    }
}
