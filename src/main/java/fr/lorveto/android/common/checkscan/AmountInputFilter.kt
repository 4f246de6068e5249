/*
 * Android input filter that accepts an edit only when the resulting text parses as an amount
 * within a range, and otherwise blocks the change.
 */
package fr.lorveto.android.common.checkscan

import android.text.InputFilter
import android.text.Spanned
import timber.log.Timber

open class AmountInputFilter(private val minAmount: Double, private val maxAmount: Double) : InputFilter {

    private val emptyText = ""

    fun parseAmount(amount: String): Double {
        return amount
                .replace(",", ".")
                .replace("€", "")
                .replace("\\s+".toRegex(), "")
                .toDouble()
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        try {
            val destTxt = dest?.let { StringBuilder(it) } ?: StringBuilder()
            destTxt.replace(dstart, dend, source?.subSequence(start, end).toString())
            val amount = parseAmount(destTxt.toString())
            // The lower bound is capped at zero: with minAmount 10 and maxAmount 500 the range is
            // 0..500, so typing "5" on the way to "50" still passes.
            if (isInRange(minOf(0.0, minAmount), maxAmount, amount)) return null
        } catch (nfe: NumberFormatException) {
            // If the resulting text cannot be parsed, the error is logged and the edit is blocked.
            Timber.e(nfe, "Bad number format, cannot filter")
        }
        return emptyText
    }

    fun isInRange(min: Double, max: Double, value: Double): Boolean {
        return value in min..max
    }
}
