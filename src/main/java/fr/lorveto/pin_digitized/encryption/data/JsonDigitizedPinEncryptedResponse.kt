/*
 * Pin encryption JSON reply, carrying kTA, kTK and the pin block.
 */
package fr.lorveto.pin_digitized.encryption.data

import androidx.annotation.Keep

@Keep
data class JsonDigitizedPinEncryptedResponse(
    val kTA: String,
    val kTK: String,
    val pinBlock: String
)
