/*
 * Holds one income entry as four nullable strings; any may be absent.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep

@Keep
data class JsonIncome(
    val yearIncome: String?,
    val amountIncome: String?,
    val cNatureIncome: String?,
    val periodicityIncome: String?
)
