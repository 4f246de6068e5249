/*
 * Parses a color string with Color.parseColor, or returns null for blank input or a rejected
 * string, which is logged.
 */
package fr.lorveto.android.common.ui.view

import android.graphics.Color

import timber.log.Timber

fun String.parseColorOrNull(): Int? = if (isBlank()) {
  null
} else {
  try {
    Color.parseColor(this)
  } catch (e: IllegalArgumentException) {
    Timber.w("Celebrus - '' is not a valid hexadecimal RGB or ARGB color: $e")
    null
  }
}
