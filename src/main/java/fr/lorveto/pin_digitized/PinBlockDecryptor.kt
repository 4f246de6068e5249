/*
 * Recovers a PIN from a DigitizedPinEncryptedData in decryptPin. The RSA-unwrapped ktk, as hex, is
 * split: its head builds a field from the masked PAN, and its tail decrypts kta into an AES
 * session key. That session key decrypts the pin block, which is then XORed with the built field
 * and decrypted again with AES/ECB. Every intermediate value travels as a hex string, converted by
 * hexStringToBytes and bytesToHex.
 */
package fr.lorveto.pin_digitized

import android.util.Base64
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardTypeResolver
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class PinBlockDecryptor(private val cardTypeMapper: CardTypeResolver) {

    /**
     * Reads two hex digits per byte; an odd-length string leaves a one-digit last chunk, and a
     * non-hex digit throws NumberFormatException.
     */
    fun hexStringToBytes(hex: String): ByteArray =
        hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    fun decryptPin(data: DigitizedPinEncryptedData): String? {
        // Any failure, such as malformed Base64 or hex or a wrong key length, yields null instead
        // of throwing.
        return try {
            val ktk = decryptRsa(data.ktk, data.privateKey)
            // Keeps hex characters 4 to 15 of ktk: take(20) leaves 20, drop(4) leaves 16, and
            // dropLast(4) leaves 12.
            val ktkCutTail = ktk.take(20).drop(4).dropLast(4)

            val cardPrefix = when (cardTypeMapper.parseCardType(data.cardType.uppercase())) {
                CardType.AUTOMATIC -> {
                    ""
                }

                CardType.LIVRET_A -> {
                    ""
                }

                CardType.LIVRET_JEUNE -> {
                    ""
                }

                else -> {
                    ""
                }
            }

            var digitalToken =
                cardPrefix +
                        data.maskedPan.take(3) +
                        ktkCutTail +
                        data.maskedPan.takeLast(1)

            // Everything after the first 20 hex characters of ktk serves as the AES key for kta.
            val serial = ktk.removePrefix(ktk.take(20))
            val sessionKey = decryptBase64Aes(data.kta, serial)
            val pinBlock = decryptBase64Aes(data.pinBlock, sessionKey)

            digitalToken = buildPinField(digitalToken, cardPrefix)

            xorHex(pinBlock, digitalToken).let { decryptHexAes(it, sessionKey).substring(2, 6) }
        } catch (e: Exception) {
            null
        }
    }

    fun decryptAes(encryptedTextBytes: ByteArray, secretBytes: ByteArray): String {
        val keySpec = SecretKeySpec(secretBytes, "AES")
        // NoPadding requires input lengths that are multiples of 16 bytes; otherwise doFinal
        // throws.
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        return cipher.doFinal(encryptedTextBytes).bytesToHex()
    }

    fun decryptBase64Aes(cipherText: String, secret: String) =
        decryptAes(Base64.decode(cipherText, Base64.NO_WRAP), hexStringToBytes(secret))

    fun decryptHexAes(cipherText: String, secret: String) =
        decryptAes(hexStringToBytes(cipherText), hexStringToBytes(secret))

    fun decryptRsa(encryptedText: String, privateKey: PrivateKey): String {
        val cipher = Cipher.getInstance("")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val decryptedBytes = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
        return decryptedBytes.bytesToHex()
    }

    fun generateRsaKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply {
        initialize(2048, SecureRandom())
    }.genKeyPair()

    // Prepends "4" (no card prefix) or "7" (with card prefix), then right-pads with zeros to 32 characters.
    fun buildPinField(format4: String, cardPrefix: String): String =
        (if (cardPrefix.isEmpty()) "4$format4" else "7$format4")
            .let { if (it.length < 32) it + ("0".repeat(32 - it.length)) else it }

    fun xorHex(a: String, that: String): String = String.format("", BigInteger(a, 16).xor(BigInteger(that, 16)))
    fun ByteArray.bytesToHex(): String = joinToString("") { "".format(it) }

    companion object
}
