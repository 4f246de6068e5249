/*
 * Handles fingerprint login data for the session user. createEncryptRequest builds a cipher over a
 * secret hashed from device id plus user identifier. encryptFingerprint then stores the encrypted
 * token and the cipher IV on the profile, in both the session store and the user repository.
 * createDecryptRequest rebuilds a cipher from that IV, and decryptFingerprint decrypts the token
 * and passes it to storeFingerprint. storeFingerprint removes fingerprint data from the profile,
 * sends the token to the store repository, clears credentials and deletes the key.
 */
package fr.lorveto.core.interactors.fingerprint

import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.core.repository.fingerprint.FingerprintHashRepository
import fr.lorveto.core.repository.fingerprint.FingerprintStoreRepository
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import javax.crypto.IllegalBlockSizeException

open class FingerprintInteractor(
    private val enableFingerprintRepository: FingerprintHashRepository,
    private val disableFingerprintRepository: FingerprintStoreRepository,
    private val instanceIdRepository: UserCredentialsRepository,
    private val keyStoreManager: KeyStoreManager,
    private val sessionRepository: SessionStore,
    private val userRepository: UserRepository
) {

    /**
     * Computed again on every read from the current device id and profile, so it throws
     * SessionException when there is no profile.
     */
    val storedSecret: String
        @Throws(SessionException::class, BnpNetworkException::class)
        get() = enableFingerprintRepository.hashDeviceId(keySuffix)

    @Throws(
        BnpNetworkException::class,
        FingerprintException::class,
        SessionException::class,
        IllegalStateException::class
    )
    fun storeFingerprint(currentUser: User, decryptedResult: ByteArray) {
        // The profile is cleared and saved before the token is sent. If fingerprintAuthentication
        // is null, the IllegalStateException below leaves the profile cleared while credentials
        // and key remain.
        val updatedUser = currentUser.copy(fingerprintAuthentication = null)
        sessionRepository.profile = updatedUser
        userRepository.saveUser(updatedUser)
        keyStoreManager.invalidateKey()
        try {
            // A network failure here is swallowed so that clearing credentials and deleting the
            // key still run.
            disableFingerprintRepository.saveFingerprint(
                currentUser.fingerprintAuthentication?.copy(token = decryptedResult)
                    ?: throw IllegalStateException()
            )
        } catch (e: BnpNetworkException) {
            // ignored
        }

        instanceIdRepository.clearCredentials()
        keyStoreManager.deleteKey(currentUser.identifier)
    }

    fun hasFingerprint(): Boolean {
        return try {
            // A SessionException, meaning no readable profile, counts as no fingerprint.
            sessionRepository.profile.fingerprintAuthentication != null
        } catch (e: SessionException) {
            false
        }
    }

    @Throws(SessionException::class, BnpNetworkException::class, FingerprintException::class)
    fun createEncryptRequest(): FingerprintCryptoRequest {
        val data = storedSecret.toByteArray()
        val cipher = keyStoreManager.createEncryptCipher(sessionRepository.profile.identifier)
        return FingerprintCryptoRequest(data, cipher)
    }

    @Throws(BnpNetworkException::class, FingerprintException::class, SessionException::class)
    fun decryptFingerprint(cryptoRequest: FingerprintCryptoRequest) {
        try {
            // A block-size failure becomes FingerprintException here, but
            // FingerprintCipherException in encryptFingerprint.
            val token = cryptoRequest.cipher.doFinal(cryptoRequest.data)
            val currentUser = sessionRepository.profile
            storeFingerprint(currentUser, token)
        } catch (e: IllegalBlockSizeException){
            throw FingerprintException()
        }
    }

    @Throws(BnpNetworkException::class, SessionException::class, FingerprintCipherException::class)
    fun encryptFingerprint(cryptoRequest: FingerprintCryptoRequest) {
        try {
            val token = cryptoRequest.cipher.doFinal(cryptoRequest.data)
            val currentUser = sessionRepository.profile
            // The IV must be kept because createDecryptRequest needs it to rebuild a matching
            // decrypt cipher.
            val updatedUser = currentUser.copy(
                fingerprintAuthentication = FingerprintAuthentication(
                    keySuffix, token, cryptoRequest.cipher.iv
                )
            )
            sessionRepository.profile = updatedUser
            userRepository.saveUser(updatedUser)
        } catch (e: IllegalBlockSizeException){
            throw FingerprintCipherException()
        }

    }

    @Throws(FingerprintException::class, SessionException::class, IllegalStateException::class)
    fun createDecryptRequest(): FingerprintCryptoRequest {
        // invalidateKey runs before the cipher is built, as it also does in startAuthentication
        // and storeFingerprint.
        keyStoreManager.invalidateKey()
        val currentUser = sessionRepository.profile
        val fingerprintAuthentication =
            currentUser.fingerprintAuthentication ?: throw IllegalStateException()
        return FingerprintCryptoRequest(
            fingerprintAuthentication.token,
            keyStoreManager.createDecryptCipher(
                currentUser.identifier,
                fingerprintAuthentication.iv
            )
        )
    }

    /**
     * Plain concatenation: device id "A1" and identifier "42" give "A142". Key store calls pass
     * the identifier alone as their suffix.
     */
    private val keySuffix: String
        @Throws(SessionException::class)
        get() = instanceIdRepository.getDeviceId() + sessionRepository.profile.identifier

    @Throws(FingerprintException::class)
    fun startAuthentication(callback: () -> Unit) {
        keyStoreManager.invalidateKey()
        keyStoreManager.showAuthenticationPrompt(sessionRepository.profile.identifier, callback)
    }
}
