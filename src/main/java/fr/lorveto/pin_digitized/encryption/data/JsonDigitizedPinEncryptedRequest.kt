/*
 * JSON request body: the encryption parameters without the device id.
 */
package fr.lorveto.pin_digitized.encryption.data

import androidx.annotation.Keep

@Keep
data class JsonDigitizedPinEncryptedRequest(
    val contractId: String,
    val scaId: String,
    val scaToken: String,
    val rsaPemPublicKey: String
)
