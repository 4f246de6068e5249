/*
 * Normalizes search text: trims it, replaces each run of punctuation with one space, then removes
 * accent marks.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure

import java.text.Normalizer
import java.util.regex.Pattern

// Replaces punctuation with spaces, then strips diacritics.
fun CharSequence.cleanText(): String {
    val replaced = Pattern.compile("[-\\[\\]^/,'*:.!><~@#\$%+=?|\\\"\\()]+").matcher(trim()).replaceAll(" ")
    return replaced.stripAccents()
}

fun CharSequence.stripAccents(): String {
    // NFD splits an accented letter into its base letter plus combining marks, so "é" becomes "e"
    // once the marks are removed.
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return "\\p{InCombiningDiacriticalMarks}+".toRegex().replace(normalized, "")
}
