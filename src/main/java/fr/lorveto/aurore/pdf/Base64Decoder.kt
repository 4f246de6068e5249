/*
 * Wraps platform Base64 decoding so that malformed input returns null instead of throwing.
 */
package fr.lorveto.aurore.pdf

import android.util.Base64

class Base64Decoder {
    fun decode(pdf: String): ByteArray? =
        try {
            Base64.decode(pdf, Base64.DEFAULT)
        } catch (_: IllegalArgumentException) {
            null
        }
}
