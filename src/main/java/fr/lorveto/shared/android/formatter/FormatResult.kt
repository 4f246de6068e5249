/*
 * Outcomes of AmountFormatter.format: keep the text, replace it, or reject it.
 */
package fr.lorveto.shared.android.formatter

sealed class FormatResult {
    object Unchanged : FormatResult()
    data class Replace(val formattedAmount: String) : FormatResult()
    object Invalid : FormatResult()
}
