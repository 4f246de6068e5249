/*
 * Runs the fingerprint activation presenter built by FingerprintActivationModule against enable
 * and disable data sources, an in-memory AES key store and a view that records each call as text.
 * Turning the switch on asks for the password, then produces a crypto request; the test hands that
 * request back through processUnlockedRequest, and the result is saved through the user
 * repository. Turning it off produces another crypto request, and handing it back sends the token
 * to the disable data source. The session proxy keeps the profile in `profile`, and the executor
 * runs tasks inline, so every effect can be checked as soon as a presenter call returns.
 */
package fr.lorveto.android.common.fingerprint.activation

import android.content.Intent
import android.os.Bundle
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.StringResources
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintResponse
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintResponse
import fr.lorveto.bellaren.network.repository.bnp.DisableFingerprintRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.EnableFingerprintRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The fingerprint settings switch: turning it on (password, then the bank's token sealed by the device key) and off
 * (the token opened again and sent to the bank to forget the device), as the activation module joins the presenter.
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintActivationToggleTest {

    /**
     * View and key-store events, in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * One line per data source call, recorded before any failure is thrown.
     */
    private val sentToBank = mutableListOf<String>()
    /**
     * When true, the enable data source throws a NetworkException after recording the call.
     */
    private var bankDown = false
    /**
     * The last crypto request passed to showFingerprintResult; the tests feed it back to
     * processUnlockedRequest, so it must be set before they do.
     */
    private var unlockRequest: FingerprintCryptoRequest? = null
    /**
     * Its identifier becomes part of the device id "DEV-0123456789" and is the key suffix in "key
     * 0123456789 deleted".
     */
    private var profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    /**
     * Every user passed to saveUser, newest last; the first test reads the last one to see the
     * enrolment present after enabling and gone after disabling.
     */
    private val saved = mutableListOf<User>()

    /**
     * setProfile returns Unit because the proxy handler must return a value; any method not listed
     * throws UnsupportedOperationException.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
        when (m.name) {
            "getProfile" -> profile
            "setProfile" -> { profile = a!![0] as User; Unit }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    /** The device's key store and biometric prompt: an AES key, the prompt passed at once. */
    private val keyStore = object : KeyStoreManager {
        // One fixed key held in memory, so the token sealed while enabling opens again while
        // disabling in the same test.
        val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
        // The encrypt cipher gets no IV and so chooses its own; with CBC, the decrypt cipher below
        // opens the data only when given that same IV.
        override fun createEncryptCipher(keySuffix: String): Cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        override fun createDecryptCipher(keySuffix: String, iv: ByteArray): Cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv)) }
        override fun invalidateKey() = Unit
        // Runs the callback at once, as if the biometric prompt had been passed.
        override fun showAuthenticationPrompt(keySuffix: String, callback: () -> Unit) = callback()
        // The only key-store call recorded, with the suffix it received.
        override fun deleteKey(keySuffix: String) { shown += "key $keySuffix deleted" }
    }

    /**
     * Logging calls are discarded.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val view = object : ActivationView {
        override fun showFingerprintResult(cryptoRequest: FingerprintCryptoRequest, headerText: Int, description: Int) {
            unlockRequest = cryptoRequest
            // Known header resources become short labels, and any other id is recorded as its
            // number, so an unexpected prompt still shows in the list.
            shown += "prompt " + when (headerText) {
                StringResources.passwordVerifiedTitle -> "password verified"
                StringResources.disableFingerprintTitle -> "disable"
                else -> headerText.toString()
            }
        }
        override fun setFingerprintActive(isActive: Boolean) { shown += "switch $isActive" }
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
        override fun openBundleWithTitle(targetData: Bundle?, title: Int?) {
            // The password request is recognised by its title; any other title is recorded as
            // "bundle" and its value.
            shown += if (title == StringResources.verifyPasswordTitle) "password asked" else "bundle $title"
        }
        override fun openIntentWithTitle(target: Intent, title: Int?) = Unit
        override fun onCancelled() = Unit
        override fun openBundle(targetData: Bundle?) = Unit
        override fun openIntent(target: Intent) = Unit
    }

    private val module = FingerprintActivationModule()
    /**
     * The executor runs each task on the calling thread, so results reach the view before the
     * presenter call returns.
     */
    private val presenter = module.provideActivationPresenter(
        Executor { it.run() }, view,
        module.provideFingerprintInteractor(
            EnableFingerprintRepository(object : DataSource<BnpEnableFingerprintRequestBody, BnpEnableFingerprintResponse> {
                override fun validate(param: BnpEnableFingerprintRequestBody) = Unit
                override fun execute(param: BnpEnableFingerprintRequestBody): BnpEnableFingerprintResponse {
                    sentToBank += "enable ${param.deviceId}"
                    if (bankDown) throw DataSource.NetworkException("down")
                    // The response carries "TOKEN-42", which must come back in the disable
                    // request.
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"token":"TOKEN-42"}}""", BnpEnableFingerprintResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
            DisableFingerprintRepository(object : DataSource<BnpDisableFingerprintRequestBody, BnpDisableFingerprintResponse> {
                override fun validate(param: BnpDisableFingerprintRequestBody) = Unit
                override fun execute(param: BnpDisableFingerprintRequestBody): BnpDisableFingerprintResponse {
                    // Recording both the device id and the token shows that the token survived the
                    // trip through the key store.
                    sentToBank += "disable ${param.deviceId} ${param.token}"
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0"}""", BnpDisableFingerprintResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
            object : UserCredentialsRepository by untouched(UserCredentialsRepository::class.java) {
                // The expected "DEV-0123456789" shows the profile identifier is appended to this
                // prefix.
                override fun getDeviceId() = "DEV-"
                // Recorded to show that disabling clears the stored credentials.
                override fun clearCredentials() { shown += "credentials cleared" }
            },
            keyStore, session,
            object : UserRepository by untouched(UserRepository::class.java) {
                override fun saveUser(user: User) { saved += user }
            }
        ),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Every error maps to the message "generic", which the second test expects after
            // "error".
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        }
    )

    @Test
    fun `turned on after the password and off again, the bank's token goes back to the bank`() {
        // Expected trace: "password asked", then "prompt password verified"; handing that request
        // back sends the enable call, saves the user and shows "switch true", and refreshStatus
        // shows it again.
        presenter.onToggleChanged(true, false)
        presenter.requestPasswordVerification()
        // Fails with a NullPointerException if no prompt was shown before.
        presenter.processUnlockedRequest(unlockRequest!!)
        assertEquals("DEV-0123456789", saved.last().fingerprintAuthentication!!.deviceId)
        presenter.refreshStatus()

        // Turning it off shows the "disable" prompt; handing that request back sends the device id
        // with "TOKEN-42", clears the credentials, deletes the key and switches off.
        presenter.onToggleChanged(false, false)
        presenter.processUnlockedRequest(unlockRequest!!)
        presenter.refreshStatus()

        assertEquals(listOf("enable DEV-0123456789", "disable DEV-0123456789 TOKEN-42"), sentToBank)
        assertEquals(listOf("password asked", "prompt password verified", "switch true", "switch true",
            "prompt disable", "credentials cleared", "key 0123456789 deleted", "switch false", "switch false"), shown)
        assertNull(saved.last().fingerprintAuthentication)
    }

    @Test
    fun `the bank down while turning it on shows the error and leaves the fingerprint off`() {
        bankDown = true
        // With the second argument true, no password request or prompt is recorded before the
        // error.
        presenter.onToggleChanged(true, true)
        presenter.refreshStatus()

        assertEquals(listOf("error generic", "switch false"), shown)
        // The failed enable saves no user, so no half-made enrolment is left.
        assertEquals(emptyList<User>(), saved)
    }
}
