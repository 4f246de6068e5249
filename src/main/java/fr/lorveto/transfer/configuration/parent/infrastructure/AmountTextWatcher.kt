/*
 * Reformats an amount field after every edit. The text before the change is captured first; the
 * formatter then compares the old and new text, and its result either rewrites the whole field,
 * clears it or leaves it as is. The decimal limit, two by default, is fixed for each watcher.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

import android.text.Editable
import android.text.TextWatcher
import fr.lorveto.shared.android.formatter.AmountFormatter
import fr.lorveto.shared.android.formatter.FormatResult

class AmountTextWatcher(
    decimalCountAllowed: Int = 2
) : TextWatcher {

    private val formatter: AmountFormatter = AmountFormatter(decimalCountAllowed)
    /**
     * lateinit relies on TextWatcher calling beforeTextChanged before afterTextChanged; reading it
     * earlier would throw.
     */
    private lateinit var previousText: String

    // Keeps the text as it was before the edit so the formatter can compare both versions.
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        previousText = charSequence.toString()
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        when (val result = formatter.format(previousText, editable.toString())) {
            is FormatResult.Replace -> editable.replace(0, editable.length, result.formattedAmount)
            is FormatResult.Invalid -> editable.clear()
            is FormatResult.Unchanged -> {}
        }
    }
}
