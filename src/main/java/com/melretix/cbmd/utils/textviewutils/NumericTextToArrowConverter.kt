/*
 * Maps a numeric string to only its sign prefix followed by a space, or to an empty string when it
 * is zero or cannot be parsed.
 */
package com.melretix.cbmd.utils.textviewutils

class NumericTextToArrowConverter(private val positivePrefix: String, private val negativePrefix: String) :
    ValueConverter<String> {
    override fun getValue(value: String) = when {
        SignedTextUtil.isNegative(value) -> "$negativePrefix "
        SignedTextUtil.isPositive(value) -> "$positivePrefix "
        else -> ""
    }
}
