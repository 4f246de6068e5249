/*
 * Bundles the encrypted PIN inputs and the private key decryptPin uses to unwrap ktk.
 */
package fr.lorveto.pin_digitized

import java.security.PrivateKey

data class DigitizedPinEncryptedData(
    val cardType: String,
    val maskedPan: String,
    val pinBlock: String,
    val kta: String,
    val ktk: String,
    val privateKey: PrivateKey
)
