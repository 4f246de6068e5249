/*
 * An Android InputFilter that accepts an edit only if the field's text after the edit is still a
 * valid partial decimal number. Point and comma both count as the separator.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(digitsAfterZero: Int) : InputFilter {

    private val pattern: Pattern =
            Pattern.compile("[0-9]*(([\\.\\,][0-9]{0,$digitsAfterZero})?)||[\\.\\,]?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val beforePastedText = dest.toString().substring(0, dstart)
        val afterPastedText = dest.toString().substring(dend)

        // Builds the text as it would look once the typed or pasted text replaces dest[dstart,
        // dend].
        val futureText = beforePastedText + source + afterPastedText

        val matcher = pattern.matcher(futureText)

        // Under the InputFilter contract, returning "" throws away the edit, and returning null
        // keeps the source unchanged.
        return if (!matcher.matches()) "" else null
    }
}
