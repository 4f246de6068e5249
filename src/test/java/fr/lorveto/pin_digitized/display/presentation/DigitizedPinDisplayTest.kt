/*
 * Tests DigitizedPinDisplayViewModel wired to a real DigitizedPinEncryptionInteractor and
 * PinEncryptionRepository. The only network access is a fake DataSource that records each request
 * parameter in `sent` and then always throws a NetworkException. Since no answer ever arrives, the
 * tests check three things: what was sent, the UnavailableState left by the failure, and when the
 * state turns to ExpiredState as the main looper's clock moves. Setting `slowAnswer` makes the
 * fake advance that clock by 10.1 s inside the request itself.
 */
package fr.lorveto.pin_digitized.display.presentation

import android.os.Looper
import android.util.Base64
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.card.CardLocalRepositoryFactory
import fr.lorveto.android.common.card.CardRepositoryProvider
import fr.lorveto.pin_digitized.ContractInfo
import fr.lorveto.pin_digitized.PinBlockDecryptor
import fr.lorveto.pin_digitized.encryption.data.DigitizedPinEncryptedParam
import fr.lorveto.pin_digitized.encryption.data.JsonDigitizedPinEncryptedResponse
import fr.lorveto.pin_digitized.encryption.data.PinEncryptionRepository
import fr.lorveto.pin_digitized.encryption.domain.DigitizedPinEncryptionInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import java.lang.reflect.Proxy
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Showing the card's PIN once the strong authentication is done: the PIN is asked of the bank under the contract,
 * SCA reference and token that the earlier steps kept, with a fresh public key, and the screen's time runs out after
 * 10 seconds. (Decrypting an answer stops on PinBlockDecryptor's hidden cipher names, which are not in the build.)
 */
@RunWith(RobolectricTestRunner::class)
class DigitizedPinDisplayTest {

    private val sent = mutableListOf<DigitizedPinEncryptedParam>()
    private var slowAnswer = false

    /**
     * A dynamic proxy stands in for the credentials repository. It returns "device-7" for
     * getDeviceId and throws UnsupportedOperationException for any other method, so a test fails
     * at once if the PIN request reads anything else from it.
     */
    private val credentials = Proxy.newProxyInstance(
        UserCredentialsRepository::class.java.classLoader, arrayOf(UserCredentialsRepository::class.java)
    ) { _, method, _ -> if (method.name == "getDeviceId") "device-7" else throw UnsupportedOperationException(method.name) } as UserCredentialsRepository

    /** What the warning and SMS (or key pass) steps left for this card. */
    private val contract = ContractInfo().apply {
        contractId = "C-0001"
        reference = "SCA-42"
        scaToken = "token-9"
        maskedPan = "4970XXXXXXXX1234"
    }

    /**
     * Dispatchers.Unconfined runs coroutines started on it in the calling thread until their first
     * suspension, which lets each test read the state straight after load.
     */
    private val viewModel = DigitizedPinDisplayViewModel(Dispatchers.Unconfined, DigitizedPinEncryptionInteractor(
        PinEncryptionRepository(object : DataSource<DigitizedPinEncryptedParam, JsonDigitizedPinEncryptedResponse> {
            override fun validate(param: DigitizedPinEncryptedParam) = Unit
            override fun execute(param: DigitizedPinEncryptedParam): JsonDigitizedPinEncryptedResponse {
                sent += param
                // The clock moves while the request is still running, so a timeout counted from
                // the start of load would already have fired by the time the call throws.
                if (slowAnswer) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_100))
                throw DataSource.NetworkException("unreachable")
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        PinBlockDecryptor(CardLocalRepositoryFactory.provide(CardRepositoryProvider())), contract, credentials
    ), untouched(AnalyticsTracker2::class.java))

    @Test
    fun `the PIN is asked under the kept contract and SCA, with a fresh public key, and an unreachable service is inaccessible`() {
        // Loading twice records two requests, so their public keys can be compared.
        viewModel.load("VISA")
        viewModel.load("VISA")

        assertEquals(DigitizedPinDisplayState.UnavailableState, viewModel.state.value)
        assertEquals(listOf("C-0001", "SCA-42", "token-9", "device-7"), sent.first().run { listOf(contractId, scaId, scaToken, deviceId) })
        // Each rsaPemPublicKey must decode, as Base64 without line breaks, into an X.509-encoded
        // RSA public key.
        val keys = sent.map { KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(it.rsaPemPublicKey, Base64.NO_WRAP))) as RSAPublicKey }
        assertEquals(2048, keys.first().modulus.bitLength())
        // Two distinct moduli show that each load generates a new key pair rather than reusing
        // one.
        assertEquals(2, keys.map { it.modulus }.distinct().size)
    }

    @Test
    fun `the PIN screen's time runs out after 10 seconds`() {
        viewModel.load("VISA")

        // Waiting 9.9 s and then a further 0.2 s brackets the 10-second limit: the state is still
        // UnavailableState at 9,900 ms and ExpiredState at 10,100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_900))
        assertEquals(DigitizedPinDisplayState.UnavailableState, viewModel.state.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(DigitizedPinDisplayState.ExpiredState, viewModel.state.value)
    }

    @Test
    fun `an answer slower than 10 seconds still leaves the screen its 10 seconds before the time runs out`() {
        slowAnswer = true
        viewModel.load("VISA")

        // Although 10.1 s already passed inside the request, the state has not expired yet. It
        // expires only once another 10.1 s pass after load returns.
        assertEquals(DigitizedPinDisplayState.UnavailableState, viewModel.state.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_100))
        assertEquals(DigitizedPinDisplayState.ExpiredState, viewModel.state.value)
    }
}
