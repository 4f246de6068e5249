/*
 * Checks that ThousandsSeparatorTransformation groups the integer digits by three with spaces,
 * adds " €" after non-empty input, and maps cursor offsets.
 */
package fr.lorveto.compose.legacyui.utils

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class ThousandsSeparatorTransformationTest {

    private val transformation = ThousandsSeparatorTransformation()

    @Test
    fun groupsTheIntegerDigitsByThreeAndAddsTheEuroSign() {
        // Seven digits group as 1 / 234 / 567.
        assertEquals("1 234 567 €", transformation.filter(AnnotatedString("1234567")).text.text)
        // Only the digits before the first separator are grouped.
        assertEquals("12 345,6789 €", transformation.filter(AnnotatedString("12345,6789")).text.text)
        // "999" has only three digits, so nothing is grouped. The "." is kept as typed.
        assertEquals("999.5 €", transformation.filter(AnnotatedString("999.5")).text.text)
        // Empty input gets no euro sign.
        assertEquals("", transformation.filter(AnnotatedString("")).text.text)
    }

    @Test
    fun theCursorStaysBeforeTheEuroSign() {
        val transformed = transformation.filter(AnnotatedString("1234"))
        assertEquals("1 234 €", transformed.text.text)
        // Original offset 0 maps to 5, the end of "1 234", just before " €".
        assertEquals(5, transformed.offsetMapping.originalToTransformed(0))
        // The end of the shown text, 7, maps back to 4, the end of "1234", so the cursor can't
        // land inside " €".
        assertEquals(4, transformed.offsetMapping.transformedToOriginal(7))
        val empty = transformation.filter(AnnotatedString(""))
        // In empty text, offset 0 maps to 0.
        assertEquals(0, empty.offsetMapping.originalToTransformed(0))
    }
}
