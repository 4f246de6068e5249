/*
 * Encodes a string's bytes as URL-safe Base64 through the iharder library.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import net.iharder.Base64

class Base64Encoder {
    fun encodeUrlSafe(stringToEncode: String): String = Base64.encodeBytes(stringToEncode.toByteArray(), Base64.URL_SAFE)
}
