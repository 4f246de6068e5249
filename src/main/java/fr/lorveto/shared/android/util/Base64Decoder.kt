/*
 * Decodes Base64 with default flags, returning null instead of throwing on malformed input.
 */
package fr.lorveto.shared.android.util

import android.util.Base64

class Base64Decoder {

    fun decodeBase64 (pdf: String): ByteArray? {
        return try {
            Base64.decode(pdf, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

}
