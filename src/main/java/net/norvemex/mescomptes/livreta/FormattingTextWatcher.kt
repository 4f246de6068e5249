/*
 * Reformats an amount typed into an editable field after each edit and reports the resulting text.
 * beforeTextChanged records the text as it was before the edit. afterTextChanged then gives the
 * old and new text to AmountFormatter and, depending on the result, leaves the text as is,
 * replaces all of it, or clears it, before passing the final text to the callback.
 */
package net.norvemex.mescomptes.livreta

import android.text.Editable
import android.text.TextWatcher
import fr.lorveto.shared.android.formatter.AmountFormatter
import fr.lorveto.shared.android.formatter.FormatResult

class FormattingTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

    private val formatter = AmountFormatter()
    /**
     * Set by beforeTextChanged, which TextWatcher calls before afterTextChanged, so it holds the
     * text as it was before the edit.
     */
    private lateinit var previousText: String

    override fun afterTextChanged(editable: Editable) {
        val originalText = editable.toString()
        // Skips formatting when the edit left the text identical.
        if (previousText.compareTo(originalText) != 0) {
            when (val result = formatter.format(previousText, originalText)) {
                is FormatResult.Unchanged -> {
                    // Nothing to do!
                }

                is FormatResult.Replace -> {
                    // We have to replace some part of the string with other part:
                    editable.replace(0, editable.length, result.formattedAmount)
                }

                is FormatResult.Invalid -> {
                    // This text was invalid:
                    editable.clear()
                }
            }
        }
        // Runs on every path, so the callback always gets the text as it stands after any replace
        // or clear.
        onTextChanged.invoke(editable.toString())
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        previousText = charSequence.toString()
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }
}
