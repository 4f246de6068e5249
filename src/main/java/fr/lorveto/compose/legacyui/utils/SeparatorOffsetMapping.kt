/*
 * Pins cursor offsets to the end of the amount on both sides.
 */
package fr.lorveto.compose.legacyui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

internal class SeparatorOffsetMapping(private val ref: String, private val text: AnnotatedString) : OffsetMapping {
    // Always points just before the trailing " €"
    override fun originalToTransformed(offset: Int): Int {
        // For ref "1 234 €" this is 5; an empty ref gives 0.
        return java.lang.Math.max(ref.length - 2, 0)
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Any transformed offset maps to the end of the raw input.
        return text.length
    }
}
