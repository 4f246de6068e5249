/*
 * Turns text marked with <colored> tags into a Spanned whose tagged parts use a color read from
 * view attributes. applyColor must run first to store that color as hex digits; otherwise the text
 * is converted with no substitution.
 */
package fr.lorveto.android.common.util

import android.content.Context
import android.content.res.TypedArray
import android.text.Spanned
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.ColorRes
import fr.lorveto.shared.android.ui.view.toSpanned

class HtmlColorFormatter {
    private var colorHex: String? = null

    fun applyColor(context: Context, array: TypedArray, @StyleableRes index: Int) {
        // An opaque color such as 0xFF336699 prints as "ff336699", and dropping the two alpha
        // digits leaves "336699".
        colorHex = Integer.toHexString(array.getColor(index, ContextCompat.getColor(context, ColorRes.htmlTextDefaultColor)))
                .drop(HEX_ALPHA_DIGITS)
    }

    fun toColoredSpanned(text: CharSequence?): Spanned? {
        text ?: return null

        // replace <colored></colored> tags with custom color set in XML
        val formattedText = colorHex?.let {
            text.toString().run {
                // For example "<colored>Hi</colored>" becomes "<font color=#336699>Hi</font>"
                // before conversion.
                replace("<colored>", "<font color=#$it>")
                        .replace("</colored>", "</font>")
            }
        }

        return formattedText?.toSpanned() ?: text.toString().toSpanned()
    }

    private companion object {
        const val HEX_ALPHA_DIGITS = 2
    }
}
