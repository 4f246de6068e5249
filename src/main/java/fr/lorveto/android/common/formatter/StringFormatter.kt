/*
 * Trims the input with trimText and returns it as a String.
 */
package fr.lorveto.android.common.formatter

import fr.lorveto.shared.android.ui.view.trimText

class StringFormatter {

    fun format(string: String): String {
        return string.trimText().toString()
    }

}
