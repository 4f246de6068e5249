/*
 * Builds AES/CBC ciphers for fingerprint login on per-user keys in the Android key store, found by
 * alias prefix plus suffix, so prefix "fp_" and suffix "42" give the alias "fp_42". Encryption
 * creates a key on first use, but decryption needs one already there. Callers must therefore
 * encrypt first and keep the cipher's IV. Key store and cipher failures are logged and rethrown as
 * fingerprint exceptions.
 */
package fr.lorveto.android.common.fingerprint

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import fr.lorveto.core.interactors.fingerprint.FingerprintException
import fr.lorveto.core.interactors.fingerprint.FingerprintKeyInvalidatedException
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager
import fr.lorveto.shared.android.network.exception.ErrorReporter
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Fingerprint ciphers on keys of the Android key store: one AES key per user, named [keyPrefix]
 * followed by the user's key suffix, usable only after the user has authenticated.
 */
class AndroidKeyStoreManager(
    private val keyPrefix: String,
    private val errorReporter: ErrorReporter
) : KeyStoreManager {

    /**
     * Loaded on first access; load(null) opens the Android key store, which takes no stream or
     * password.
     */
    private val keyStore: KeyStore by lazy { KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) } }

    /**
     * No IV is passed, so the cipher chooses one; generating the key inside setUp lets
     * createCipher wrap its failures too.
     */
    override fun createEncryptCipher(keySuffix: String): Cipher =
        createCipher { init(Cipher.ENCRYPT_MODE, keyFor(keySuffix) ?: generateKey(keySuffix)) }

    override fun createDecryptCipher(keySuffix: String, iv: ByteArray): Cipher =
        createCipher {
            // A missing key is not regenerated here, since a new key could not decrypt data sealed
            // with the old one, so it is reported as invalidated.
            init(Cipher.DECRYPT_MODE, keyFor(keySuffix) ?: throw FingerprintKeyInvalidatedException(), IvParameterSpec(iv))
        }

    /**
     * Reloads the key store before a key is used; the callers build their ciphers from the stored
     * keys right after, so none is deleted here.
     */
    override fun invalidateKey() {
        try {
            keyStore.load(null)
        } catch (e: GeneralSecurityException) {
            errorReporter.logException(e, TAG, "invalidateKey")
            throw FingerprintException(e.message)
        }
    }

    override fun showAuthenticationPrompt(keySuffix: String, callback: () -> Unit) {
        // Failures of this lookup or of key generation reach the caller unwrapped, since this path
        // does not go through createCipher.
        if (keyFor(keySuffix) == null) generateKey(keySuffix)
        callback()
    }

    override fun deleteKey(keySuffix: String) {
        try {
            keyStore.deleteEntry(keyPrefix + keySuffix)
        } catch (e: GeneralSecurityException) {
            // A failed delete is only logged, so the caller carries on.
            errorReporter.logException(e, TAG, "deleteKey")
        }
    }

    private fun keyFor(keySuffix: String): SecretKey? = keyStore.getKey(keyPrefix + keySuffix, null) as SecretKey?

    private fun generateKey(keySuffix: String): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(keyPrefix + keySuffix, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build()
        )
        return generator.generateKey()
    }

    private fun createCipher(setUp: Cipher.() -> Unit): Cipher =
        try {
            Cipher.getInstance(TRANSFORMATION).apply(setUp)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // This catch must stay before the general one: KeyPermanentlyInvalidatedException is a
            // GeneralSecurityException and would otherwise be logged and wrapped as a plain
            // FingerprintException.
            throw FingerprintKeyInvalidatedException()
        } catch (e: GeneralSecurityException) {
            errorReporter.logException(e, TAG, "createCipher")
            throw FingerprintException(e.message)
        }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * Must match the CBC block mode and PKCS7 padding that generateKey sets on the key, or
         * init fails.
         */
        const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
        const val TAG = "AndroidKeyStoreManager"
    }
}
