/*
 * Runs PispPreparationInteractor with three real delegates sharing one ScaPresenter and one
 * PispTransferState: transfer validation, lookup of the strong authentication it asks for, and SMS
 * code generation. Fake data sources parse the JSON held in `validation` and `sca` and log each
 * call in `sent`. The SMS source throws when `smsDown` is set, and the view logs each display call
 * in `shown`. Whether the key pass is active on this phone goes through the app's StatusFacade and
 * StatusChecker, where a proxy KeyPassApi answers isAvailable with `keypassOnDevice`.
 */
package fr.lorveto.pisp.preparation

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.account.domain.DebtorAccount
import fr.lorveto.pisp.preparation.infrastructure.ScaPresenter
import fr.lorveto.pisp.preparation.infrastructure.ScaView
import fr.lorveto.pisp.preparation.interactor.PispPreparationInteractor
import fr.lorveto.pisp.preparation.interactor.delegate.ScaAuthInteractor
import fr.lorveto.pisp.preparation.interactor.delegate.SmsGenerationInteractor
import fr.lorveto.pisp.preparation.interactor.delegate.TransferRequestValidateInteractor
import fr.lorveto.pisp.preparation.repository.JsonPispScaResponse
import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateResponse
import fr.lorveto.pisp.preparation.repository.datasources.PispScaRequest
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferRequestValidateRequest
import fr.lorveto.pisp.preparation.repository.helper.KeypassActivatedOnDeviceChecker
import fr.lorveto.pisp.preparation.repository.repositories.PispScaRepository
import fr.lorveto.pisp.preparation.repository.repositories.ScaGenerationRepository
import fr.lorveto.pisp.preparation.repository.repositories.TransferRequestValidateRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A PISP transfer validated with the bank, then the strong authentication it asks for chosen and shown. */
@RunWith(RobolectricTestRunner::class)
class PispPreparationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    private var validation = ""
    private var sca = ""
    private var keypassOnDevice = true
    private var smsDown = false

    /**
     * The state as the earlier PISP steps would leave it: a transfer request id and a chosen
     * debtor account, whose identification and currency go into the validation request.
     */
    private val state = PispTransferState().apply {
        transferRequestId = "tr-1"
        debtorAccountSelected = DebtorAccount("Compte", "FR7600010001234", true, "EUR", BigDecimal.TEN)
    }

    /** The key pass check as the app wires it, with the old key pass (the 2022 flag off) answering [keypassOnDevice]. */
    private val keypass = StatusFacade(StatusChecker(
        untouched(KeypassRewriteManager::class.java),
        Proxy.newProxyInstance(KeyPassApi::class.java.classLoader, arrayOf(KeyPassApi::class.java)) { _, m, _ ->
            if (m.name == "isAvailable") keypassOnDevice else throw UnsupportedOperationException(m.name)
        } as KeyPassApi,
        untouched(StatusRepository::class.java), untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java),
        untouched(DeviceInfoManager::class.java),
        object : FeatureFlipper(object : FeatureFlagSource {
            // Integer flags keep their defaults, and every boolean flag and feature reads as off,
            // so the key pass answer depends only on `keypassOnDevice`.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            override fun isEnabled(feature: FeatureFlag) = false
        },
        untouched(KeyPassStatusChecker::class.java)))

    private val presenter = ScaPresenter(object : ScaView {
        override fun showRetry() { shown += "retry" }
        override fun showDeviceName(deviceName: String) { shown += "device $deviceName" }
        override fun showMaskedPhoneNumber(phoneNumber: String) { shown += "sms $phoneNumber" }
        override fun showTransactionId(transactionId: String) { shown += "transaction $transactionId" }
        override fun showFailure() { shown += "failure" }
    })

    private val interactor = PispPreparationInteractor(
        presenter,
        TransferRequestValidateInteractor(presenter, TransferRequestValidateRepository(
            object : DataSource<PispTransferRequestValidateRequest, JsonPispTransferRequestValidateResponse> {
                override fun validate(param: PispTransferRequestValidateRequest) = Unit
                override fun execute(param: PispTransferRequestValidateRequest): JsonPispTransferRequestValidateResponse {
                    // The logged line ends with the notify flag. The first test expects false when
                    // the key pass is on this phone, and the second expects true when it is not.
                    sent += "validate ${param.transferRequestId} ${param.body.debtorAccount} ${param.body.debtorAccountCurrency} notify=${param.notify}"
                    return NetworkObjectMapper.mapper.readValue(validation, JsonPispTransferRequestValidateResponse::class.java)
                }
            }), keypass, state),
        ScaAuthInteractor(presenter, PispScaRepository(object : DataSource<PispScaRequest, JsonPispScaResponse> {
            override fun validate(param: PispScaRequest) = Unit
            override fun execute(param: PispScaRequest): JsonPispScaResponse {
                sent += "sca ${param.scaId}"
                return NetworkObjectMapper.mapper.readValue(sca, JsonPispScaResponse::class.java)
            }
        }), KeypassActivatedOnDeviceChecker(DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(com.google.android.gms.common.GoogleApiAvailability::class.java)), keypass), state),
        SmsGenerationInteractor(ScaGenerationRepository(object : DataSource<String, Unit> {
            override fun validate(param: String) = Unit
            override fun execute(param: String) {
                sent += "sms $param"
                if (smsDown) throw DataSource.NetworkException(IOException("down"))
            }
        }), state),
        state)

    /**
     * Builds an SCA answer whose scaType and scaContext vary; its frequency UNIQUE is what ends up
     * in state.sourceCode.
     */
    private fun scaOf(type: String, context: String) =
        """{"errorCode":0,"errorMessage":"","transactionType":"PISP","createDate":"2026-12-15","userType":"PART",
           "transactionDetails":{"frequency":"UNIQUE","startDate":"2026-12-15","endDate":null},
           "scaDetails":{"scaType":"$type","scaContext":"$context"}}"""

    @Test
    fun `a validated instant transfer asks for the key pass on this phone, showing the transaction to approve`() {
        // The answer's providerAuthenticationId is the transaction id shown, and its scaId is the
        // one the SCA lookup is made with.
        validation = """{"scaId":"sca-7","providerAuthenticationId":"tx-42","strongAuthentication":true}"""
        sca = scaOf("DIGITAL-KEY", "Pixel de Camille")
        // With the key pass on this phone and a DIGITAL-KEY type, only the transaction id is
        // shown.
        interactor.handleTransferValidation()

        assertEquals(listOf("transaction tx-42"), shown)
        assertEquals(listOf("validate tr-1 FR7600010001234 EUR notify=false", "sca sca-7"), sent)
        assertEquals("UNIQUE", state.sourceCode)
    }

    @Test
    fun `the authentication means and the bank's refusals decide the next screen`() {
        // Every call below runs the full validation again with only the answers changed, and each
        // call adds exactly one entry to `shown`.
        keypassOnDevice = false
        validation = """{"scaId":"sca-7","providerAuthenticationId":"tx-42","strongAuthentication":true}"""
        sca = scaOf("DIGITAL-KEY", "Pixel de Camille")
        interactor.handleTransferValidation()      // key pass elsewhere: the device to use
        // "0612345678" is masked down to its last four digits in pairs, "** ** ** 56 78".
        sca = scaOf("SMS-CODE", "0612345678")
        interactor.handleTransferValidation()      // SMS: the masked number
        sca = scaOf("SMS-CODE", "+33612345678")
        interactor.handleTransferValidation()      // not a ten-digit number
        sca = scaOf("PASSWORD", "x")
        interactor.handleTransferValidation()      // unknown means
        validation = """{"strongAuthentication":false}"""
        interactor.handleTransferValidation()      // no authentication needed: retry screen
        validation = """{"strongAuthentication":true}"""
        interactor.handleTransferValidation()      // authentication without an id
        // A redirectTPPUrl in the validation answer ends in "failure" even with an scaId, and the
        // URL is kept in the state as sourceId.
        validation = """{"redirectTPPUrl":"https://shop.example/ko","strongAuthentication":true,"scaId":"s"}"""
        interactor.handleTransferValidation()
        assertEquals("https://shop.example/ko", state.sourceId)

        // There is one entry per call, in order: the device name and the masked number come first.
        // Then come failures for the +33 number and the unknown means, "retry" for the answer
        // needing no authentication, and failures for the missing id and the redirect.
        assertEquals(listOf("device Pixel de Camille", "sms ** ** ** 56 78", "failure", "failure", "retry", "failure", "failure"), shown)
        // Only the first validation is checked here: with the key pass off this phone it is sent
        // with notify=true.
        assertEquals("notify=true", sent.first().substringAfterLast(' '))

        // Clearing `shown` isolates the two SMS generation calls.
        shown.clear()
        sca = scaOf("SMS-CODE", "0612345678")
        // A successful generation shows the masked number again, and when the SMS source throws,
        // the step shows "failure".
        interactor.handleSmsGeneration()
        smsDown = true
        interactor.handleSmsGeneration()
        assertEquals(listOf("sms ** ** ** 56 78", "failure"), shown)
    }
}
