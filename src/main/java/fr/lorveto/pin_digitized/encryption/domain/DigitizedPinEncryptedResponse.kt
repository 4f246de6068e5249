/*
 * Holds the two key values and the PIN block returned by the encryption service.
 */
package fr.lorveto.pin_digitized.encryption.domain

data class DigitizedPinEncryptedResponse(
    val kTA: String,
    val kTK: String,
    val pinBlock: String,
)
