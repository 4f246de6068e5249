/*
 * Input for the pin encryption call, including the device id.
 */
package fr.lorveto.pin_digitized.encryption.data

data class DigitizedPinEncryptedParam(
    val contractId: String,
    val scaId: String,
    val scaToken: String,
    val rsaPemPublicKey: String,
    val deviceId: String
)
