/*
 * Device id with token and iv bytes; generated equals compares those arrays by reference.
 */
package fr.lorveto.shared.entity.fingerprint

data class FingerprintAuthentication(
    val deviceId: String,
    val token: ByteArray,
    val iv: ByteArray
)
