/*
 * Formats typed amount text for display, putting a space after every third integer digit counted
 * from the decimal separator and a trailing " €" when non-empty, with cursor mapping delegated to
 * SeparatorOffsetMapping.
 */
package fr.lorveto.compose.legacyui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class ThousandsSeparatorTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val amountString = text.text
        val separatorIndex = indexOfDecimalSeparator(amountString)

        var formated = ""
        var i = 0
        while (i < text.length) {
            val c = text[i]
            // For "1234567", separator index 7 gives distances 7 and 4 at the digits 1 and 4,
            // yielding "1 234 567".
            if (isGroupingPosition(separatorIndex - i)) {
                formated += "${c} "
            } else {
                formated += c
            }
            i++
        }

        // Empty input stays empty, so no lone euro sign shows.
        formated = if (formated.length > 0) "$formated €" else formated
        return TransformedText(AnnotatedString(formated), SeparatorOffsetMapping(formated, text))
    }

    fun indexOfDecimalSeparator(amountString: String): Int {
        var separatorPosition = -1
        for (i in amountString.indices) {
            val c = amountString[i]
            if (c == ',' || c == '.') {
                separatorPosition = i
                break
            }
        }
        // The first comma or point counts; without one, the whole string is the integer part.
        return if (separatorPosition != -1) separatorPosition else amountString.length
    }

    // A space follows each digit that has a multiple of three digits between it and the decimal separator
    fun isGroupingPosition(distanceFromDecimalSeparator: Int) =
        distanceFromDecimalSeparator > 1 && (distanceFromDecimalSeparator - 1) % 3 == 0
}
