/*
 * Builds the warning view model from a real AuthenticationUseCase and
 * AuthenticationStatusInteractor over recording data sources. The key pass's availability comes
 * from a stub KeyPassApi read through StatusChecker, with every feature flag off. `authenticate`
 * sends the authentication request and picks a UI state from that availability.
 * `authenticateStatus` then asks for the status and turns the answer into the PIN token or an
 * error state. Mutable answer fields let one test change the server's replies between calls, and
 * the shared ContractInfo keeps the contract id and token.
 */
package fr.lorveto.pin_digitized

import android.os.Bundle
import androidx.collection.SimpleArrayMap
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.pin_degitalise.DigitizedPinMessages
import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationParam
import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationRepository
import fr.lorveto.pin_digitized.warning.authentication.data.JsonDigitizedPinAuthenticationResponse
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationTypeChecker
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationUseCase
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusParam
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinAuthenticationStatus
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinFailure
import fr.lorveto.pin_digitized.warning.authenticationstatus.domain.AuthenticationStatusInteractor
import fr.lorveto.pin_digitized.warning.presentation.DigitizedPinWarningViewModel
import fr.lorveto.pin_digitized.warning.presentation.WarningUiState
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The digitized PIN's warning screen: showing the card's PIN first asks the bank for a strong authentication, which
 * goes to the key pass of this device, then the authentication's status gives the PIN or an error.
 */
@RunWith(RobolectricTestRunner::class)
class DigitizedPinWarningTest {

    private val authentications = mutableListOf<DigitizedPinAuthenticationParam>()
    private val statusRequests = mutableListOf<DigitizedPinAuthenticationStatusParam>()
    /**
     * When set to null, the authentication data source throws NetworkException, which gives the
     * failed-request case.
     */
    private var authenticationAnswer: JsonDigitizedPinAuthenticationResponse? =
        JsonDigitizedPinAuthenticationResponse("sca-1", "provider-9")
    /**
     * The default failure, with its default fields, is answered until a test sets something else.
     */
    private var statusAnswer: JsonDigitizedPinAuthenticationStatusResponse = JsonDigitizedPinFailure()
    /**
     * Read on every `isAvailable` access, so changing it takes effect on the next `authenticate`.
     */
    private var keyPassOnDevice = true
    private val contract = ContractInfo()

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Only `getDeviceId` answers. Any other call throws, so an unexpected use of the credentials
     * fails the test.
     */
    private val credentials = Proxy.newProxyInstance(
        UserCredentialsRepository::class.java.classLoader, arrayOf(UserCredentialsRepository::class.java)
    ) { _, method, _ -> if (method.name == "getDeviceId") "device-7" else throw UnsupportedOperationException(method.name) } as UserCredentialsRepository

    /**
     * Only `isAvailable` answers. Every other member throws, so the status check must rely on
     * availability alone.
     */
    private val keyPass = object : KeyPassApi {
        override val isAvailable get() = keyPassOnDevice
        override fun isLinked(teleID: String?) = throw UnsupportedOperationException()
        override val bundle: Bundle? get() = throw UnsupportedOperationException()
        override val userId: String? get() = throw UnsupportedOperationException()
        override fun refresh() = throw UnsupportedOperationException()
    }

    /** The key pass status as the app reads it with the 2022 key pass flag off: the legacy key pass's availability. */
    private val status = StatusChecker(
        untouched(KeypassRewriteManager::class.java), keyPass, untouched(StatusRepository::class.java),
        untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java), untouched(DeviceInfoManager::class.java),
        object : FeatureFlipper(object : FeatureFlagSource {
            // The flag source returns each default unchanged.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            // Every flag reads as disabled, whatever the source would return.
            override fun isEnabled(feature: FeatureFlag) = false
        },
        untouched(KeyPassStatusChecker::class.java)
    )

    private val viewModel = DigitizedPinWarningViewModel(
        Dispatchers.Unconfined,
        AuthenticationUseCase(
            DigitizedPinAuthenticationRepository(object : DataSource<DigitizedPinAuthenticationParam, JsonDigitizedPinAuthenticationResponse> {
                override fun validate(param: DigitizedPinAuthenticationParam) = Unit
                // The parameter is recorded before the possible throw, so failed requests also
                // appear in `authentications`.
                override fun execute(param: DigitizedPinAuthenticationParam): JsonDigitizedPinAuthenticationResponse {
                    authentications += param
                    return authenticationAnswer ?: throw DataSource.NetworkException("offline")
                }
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            AuthenticationTypeChecker(untouched(DeviceInfoManager::class.java), untouched(PhoneNumberInteractor::class.java)),
            contract, status, credentials
        ),
        AuthenticationStatusInteractor(
            contract,
            DigitizedPinAuthenticationStatusRepository(object : DataSource<DigitizedPinAuthenticationStatusParam, JsonDigitizedPinAuthenticationStatusResponse> {
                override fun validate(param: DigitizedPinAuthenticationStatusParam) = Unit
                // Returns whatever `statusAnswer` holds at call time and records the request.
                override fun execute(param: DigitizedPinAuthenticationStatusParam) = statusAnswer.also { statusRequests += param }
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            credentials
        )
    )

    @Test
    fun `the PIN request goes to this device's key pass, whose validation gives the PIN`() {
        // Worked masking: the label "N° 4970 **** **** 1234" is expected to reach the server as
        // "4970 XXXX XXXX 1234". The prefix is removed and each star becomes X. `notify` is false
        // because the key pass is on this device.
        viewModel.authenticate("contract-1", "N° 4970 **** **** 1234")

        // The state carries the provider id from the authentication answer.
        assertEquals(WarningUiState.DigitizedPinKeyPassUiState("provider-9"), viewModel.state.value)
        assertEquals(DigitizedPinAuthenticationParam(false, "contract-1", "4970 XXXX XXXX 1234", "device-7"), authentications.single())

        statusAnswer = JsonDigitizedPinAuthenticationStatus("sca-1", null, "token-5", "Bearer", "300")
        viewModel.authenticateStatus()

        // A status answer with a token moves the state to Submitting and stores "token-5" on the
        // contract.
        assertEquals(WarningUiState.Submitting, viewModel.state.value)
        assertEquals("contract-1|sca-1|device-7", statusRequests.single().let { "${it.contractId}|${it.scaId}|${it.deviceId}" })
        assertEquals("token-5", contract.scaToken)
    }

    @Test
    fun `other key pass cases, the bank's refusals and failures give their states`() {
        // Before any `authenticate`, no status request is sent and the state stays Empty.
        viewModel.authenticateStatus()
        assertEquals("no authentication yet: nothing asked", WarningUiState.Empty, viewModel.state.value)
        assertEquals(0, statusRequests.size)

        // Without a key pass on this device, the request is expected with `notify` true and the
        // state becomes Verifying.
        keyPassOnDevice = false
        viewModel.authenticate("contract-1", "4970 **** **** 1234")
        assertEquals(WarningUiState.Verifying, viewModel.state.value)
        assertEquals(true, authentications.last().notify)

        // Each answer is set and then consumed in turn. "205", "207" and "208" give the blocked,
        // expired and revoked key pass errors. "104" and a status with no token give Empty.
        val states = listOf(
            JsonDigitizedPinFailure(errorCode = "205"), JsonDigitizedPinFailure(errorCode = "207"),
            JsonDigitizedPinFailure(errorCode = "208"), JsonDigitizedPinFailure(errorCode = "104"),
            JsonDigitizedPinAuthenticationStatus("sca-1", 2, null, null, null)
        ).map {
            statusAnswer = it
            viewModel.authenticateStatus()
            viewModel.state.value
        }
        assertEquals(
            listOf(
                WarningUiState.DigitizedPinKeyPassErrorUiState(DigitizedPinMessages.blockedErrorMessageId),
                WarningUiState.DigitizedPinKeyPassErrorUiState(DigitizedPinMessages.expiredErrorMessageId),
                WarningUiState.DigitizedPinKeyPassErrorUiState(DigitizedPinMessages.revokedErrorMessageId),
                WarningUiState.Empty, WarningUiState.Empty
            ),
            states
        )

        // The authentication data source now throws. The state falls back to Empty, and the
        // contract keeps "contract-1" rather than "contract-2".
        authenticationAnswer = null
        viewModel.authenticate("contract-2", "4970 **** **** 9999")
        assertEquals(WarningUiState.Empty, viewModel.state.value)
        assertEquals("a failed request keeps the previous contract", "contract-1", contract.contractId)
    }
}
