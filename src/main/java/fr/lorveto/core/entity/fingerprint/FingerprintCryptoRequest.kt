/*
 * Bundles a byte array with the javax.crypto.Cipher that goes with it; the generated equals
 * compares the ByteArray by reference.
 */
package fr.lorveto.core.entity.fingerprint

import javax.crypto.Cipher

data class FingerprintCryptoRequest(
    val data: ByteArray,
    val cipher: Cipher
)
