/*
 * Accepts an edit only when its whole inserted text matches the chosen pattern; otherwise it
 * returns empty text, so nothing is inserted.
 */
package fr.lorveto.android.common.inputfilter

import android.text.InputFilter
import android.text.Spanned

class RegexInputFilter(private val inputFilterType: InputFilterType) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return source.takeIf { it.matchesInputType(inputFilterType) } ?: ""
    }

    companion object
}
