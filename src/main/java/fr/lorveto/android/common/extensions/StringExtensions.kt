package fr.lorveto.android.common.extensions

import java.text.Normalizer

/**
 * Drops what is not ASCII after splitting accented letters into a base letter and combining marks
 * (NFD), so "é" becomes "e" and other scripts vanish: the same rule as the paylib TextNormalizer.
 * Declared nowhere: written from its caller (the contact message presenter).
 */
fun String.stripNonAscii(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("[^\\p{ASCII}]"), "")
