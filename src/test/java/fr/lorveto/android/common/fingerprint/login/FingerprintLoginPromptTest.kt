/*
 * Checks the fingerprint login presenter built on the interactor from FingerprintLoginFactory,
 * with only the members these tests use answered and every other collaborator delegated to
 * `untouched`. The user repository holds one enrolled user in `user` and writes saves back into
 * it, so an enrolment dropped by the presenter shows both in the field and in the next
 * canLoginWithFingerprint call. The key store returns a decrypt cipher or throws
 * FingerprintKeyInvalidatedException, depending on `keyInvalidated`, and that choice decides
 * between the prompt path and the reset path.
 */
package fr.lorveto.android.common.fingerprint.login

import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.interactor.Af90LoginInteractor
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor
import fr.lorveto.authentication.rpim.login.interactor.LoginInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor
import fr.lorveto.core.interactors.fingerprint.FingerprintKeyInvalidatedException
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.core.repository.fingerprint.FingerprintTokenRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.apim.af90.Af90AuthenticationInMemoryRepository
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login screen's fingerprint offer: the prompt for an enrolled customer, and the enrolment dropped when the device's fingerprints changed. */
@RunWith(RobolectricTestRunner::class)
class FingerprintLoginPromptTest {

    /**
     * View calls in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * When true, createDecryptCipher throws FingerprintKeyInvalidatedException, as a key store
     * does after the device's fingerprints change.
     */
    private var keyInvalidated = false
    /**
     * The bytes 1, 2, 3 in the enrolment are the ones expected in the prompt line "prompt 1, 2,
     * 3".
     */
    private var user = User("0123456789", "M. Martin", null, ProfileType.PART,
        fingerprintAuthentication = FingerprintAuthentication("DEV-0123456789", byteArrayOf(1, 2, 3), ByteArray(16)))

    private val users = object : UserRepository by untouched(UserRepository::class.java) {
        // The assertion fails the test from inside the lookup if the presenter looks up any
        // identifier other than the one it was given.
        override fun findUser(identifier: String) = user.also { assertEquals("0123456789", identifier) }
        // A save replaces the held user, so later lookups return the saved copy.
        override fun saveUser(saved: User) { user = saved }
    }

    /** The device's key store: a decrypt cipher, or the key invalidated since fingerprints were added to the phone. */
    private val keyStore = object : KeyStoreManager by untouched(KeyStoreManager::class.java) {
        override fun invalidateKey() = Unit
        override fun createDecryptCipher(keySuffix: String, iv: ByteArray): Cipher {
            if (keyInvalidated) throw FingerprintKeyInvalidatedException()
            // Initialised with the IV it receives; for AES/CBC that IV must be 16 bytes, or init
            // throws.
            return Cipher.getInstance("AES/CBC/PKCS5Padding")
                .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(ByteArray(16), "AES"), IvParameterSpec(iv)) }
        }
    }

    /**
     * Only setProfile is accepted; any other session call throws.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "setProfile") Unit else throw UnsupportedOperationException(m.name)
    } as SessionStore

    private val presenter = FingerprintLoginPresenter(
        FingerprintLoginFactory().createFingerprintLoginInteractor(
            untouched(FingerprintTokenRepository::class.java), UserInteractor(users), session, users,
            untouched(FingerprintInteractor::class.java), emptyList(), untouched(FeatureFlipper::class.java),
            untouched(RpimLoginInteractor::class.java), PasswordGridType.values()[0], untouched(DeviceInfoManager::class.java),
            untouched(LoginUrlStore::class.java), untouched(LoginInteractor::class.java), untouched(Af90LoginInteractor::class.java),
            untouched(Af90Session::class.java), untouched(Af90AuthenticationInMemoryRepository::class.java),
            untouched(ThreatMetrixWrapper::class.java)
        ),
        object : FingerprintLoginView by untouched(FingerprintLoginView::class.java) {
            // Records the request data joined with ", ".
            override fun showFingerprintPrompt(request: FingerprintCryptoRequest) { shown += "prompt " + request.data.joinToString() }
            override fun onFingerprintReset() { shown += "reset" }
        },
        untouched(StrongAuthenticationView::class.java),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        },
        UserInteractor(users), keyStore, "0123456789"
    )

    @Test
    fun `an enrolled customer is offered the prompt with the stored token, not in guest mode`() {
        // True when the argument is false and false when it is true, the guest-mode case the test
        // name describes.
        assertTrue(presenter.canLoginWithFingerprint(false))
        assertFalse(presenter.canLoginWithFingerprint(true))
        presenter.launchFingerprintIfEnrolled()
        // Across these two calls only one prompt line is expected.
        presenter.authenticateWithFingerprint(true)

        assertEquals(listOf("prompt 1, 2, 3"), shown)
    }

    @Test
    fun `fingerprints changed on the device drop the enrolment and the offer`() {
        keyInvalidated = true
        // Expected: the view is told "reset", the saved user has no enrolment, and the fingerprint
        // login is no longer offered.
        presenter.authenticateWithFingerprint(false)

        assertEquals(listOf("reset"), shown)
        assertNull(user.fingerprintAuthentication)
        assertFalse(presenter.canLoginWithFingerprint(false))
    }
}
