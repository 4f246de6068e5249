/*
 * Serializable currency value with a shared euro constant.
 */
package fr.lorveto.shared.entity.currencies

import java.io.Serializable

data class Currency(
    val code: String,
    val countryCode: String?,
    val decimalCount: Int
) : Serializable {

    /**
     * Compares only the code, so any Currency with code "EUR" counts as euro whatever its other
     * fields.
     */
    fun isEuro(): Boolean =
        code == EURO.code

    companion object {
        val EURO = Currency(
            code = "EUR",
            countryCode = "DE",
            decimalCount = 2
        )

        fun getEuro(): Currency = EURO
    }
}
