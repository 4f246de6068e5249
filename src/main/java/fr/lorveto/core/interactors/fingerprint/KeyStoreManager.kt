/*
 * Abstracts the key store for fingerprint login. It builds encrypt ciphers, or decrypt ciphers
 * from an IV, for a key chosen by suffix. It also shows the authentication prompt and invalidates
 * or deletes keys.
 */
package fr.lorveto.core.interactors.fingerprint

import java.security.InvalidAlgorithmParameterException
import javax.crypto.Cipher

interface KeyStoreManager {
    @Throws(FingerprintKeyInvalidatedException::class, FingerprintException::class)
    fun createDecryptCipher(keySuffix: String, iv: ByteArray): Cipher

    @Throws(FingerprintKeyInvalidatedException::class, FingerprintException::class)
    fun createEncryptCipher(keySuffix: String): Cipher

    @Throws(FingerprintException::class)
    fun invalidateKey()

    @Throws(InvalidAlgorithmParameterException::class)
    fun showAuthenticationPrompt(keySuffix: String, callback: () -> Unit)

    fun deleteKey(keySuffix: String)
}
