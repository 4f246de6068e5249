/*
 * Drives ValidateContractInteractor through signing with an SMS code, using in-memory data
 * sources. SmsOtpDelegate requests the code through OtpErrorCheckRepository and confirms it
 * through ContractConsultRepository, and OtpPresenter reports to the view. The view is a
 * reflection proxy that records every called method name with its arguments, so each assertion
 * spells out the exact sequence of screen calls. The contract summary's last flag decides whether
 * a code is needed at all. The answer fields are read on each call, so a test can change the
 * bank's verdict between steps.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ValidateOtpResponse
import fr.lorveto.bellaren.network.repository.ContractConsultRepository
import fr.lorveto.bellaren.network.repository.OtpErrorCheckRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.WaitingContractSummary
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpPresenter
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpView
import fr.lorveto.econsentement.validatecontract.interactor.KeypassOtpDelegate
import fr.lorveto.econsentement.validatecontract.interactor.SmsOtpDelegate
import fr.lorveto.econsentement.validatecontract.interactor.ValidateContractInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Signing a waiting contract with an SMS code: the code sent, the bank's verdicts on it, and what the OTP screen shows. */
class SignContractBySmsTest {

    /**
     * Each entry is a view method name, followed by its arguments after a space when there are
     * any, for example "showAttemptsLeft 2".
     */
    private val shown = mutableListOf<String>()
    /**
     * Holds the contract ids that code requests were sent for.
     */
    private val sent = mutableListOf<String>()
    /**
     * The JSON answer to code requests, parsed again on every send. The last resend in the second
     * test replaces it.
     */
    private var sendAnswer = """{"data":{"codeRetour":0}}"""
    /**
     * Holds the OTP value of each confirmation. A confirmation made without a code records null.
     */
    private val confirmed = mutableListOf<String?>()
    /**
     * The JSON answer to confirmations. codeRetour 0 is the case that completes signing in the
     * first test.
     */
    private var confirmAnswer = """{"data":{"codeRetour":0}}"""
    /**
     * Passed as the last argument of WaitingContractSummary. The third test sets it to false to
     * sign without a code.
     */
    private var withCode = true
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    private val selection = ConsentSelection().apply { contractId = "K-7"; selectedPhoneNumber = "06"; checkBoxes = emptyList() }
    /**
     * Records the call and returns null for every view method.
     */
    private val view = Proxy.newProxyInstance(OtpView::class.java.classLoader, arrayOf(OtpView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null
    } as OtpView
    private val interactor = ValidateContractInteractor(
        selection, OtpPresenter(view, untouched(ErrorProvider::class.java)),
        object : ContractSummaryRepository {
            // Throws, so a flow in these tests that asked for the contract size would fail.
            override fun getContractSize(contractId: String) = throw UnsupportedOperationException()
            override fun getContractSummary(contractId: String) = WaitingContractSummary(false, false, false, false, true, false, true, withCode)
        },
        InMemoryRepository(),
        SmsOtpDelegate(selection,
            OtpErrorCheckRepository(object : DataSource<String, CreateOtpResponse> {
                override fun validate(param: String) {}
                override fun execute(param: String): CreateOtpResponse { sent += param; return NetworkObjectMapper.mapper.readValue(sendAnswer, CreateOtpResponse::class.java) }
            }, cache, reporter),
            ContractConsultRepository(object : DataSource<SignatureConfirmationRepository.Data, ValidateOtpResponse> {
                override fun validate(param: SignatureConfirmationRepository.Data) {}
                override fun execute(param: SignatureConfirmationRepository.Data): ValidateOtpResponse { confirmed += param.otp; return NetworkObjectMapper.mapper.readValue(confirmAnswer, ValidateOtpResponse::class.java) }
            }, cache, reporter)),
        untouched(KeypassOtpDelegate::class.java),
    )

    @Test
    fun `a code is sent for the contract, then a right code signs it`() {
        // One code is requested for K-7, then the right code is confirmed once. The view sees
        // hideLoading after the send and showLoading for the confirmation.
        interactor.startValidation()
        interactor.validateOtp("123456")

        assertEquals(listOf("K-7"), sent)
        assertEquals(listOf<String?>("123456"), confirmed)
        assertEquals(listOf("hideLoading", "showLoading"), shown)
    }

    @Test
    fun `wrong codes use up three attempts, an OTP error asks to retry, and resent codes run out`() {
        interactor.startValidation()
        // codeRetour -1 counts as a wrong code. Three tries show 2 attempts left, then 1, then
        // blocked.
        confirmAnswer = """{"data":{"codeRetour":-1,"codeErreur":"X"}}"""
        repeat(3) { interactor.validateOtp("000000") }
        // This -4 answer with error 401014 is shown as showNoNetwork.
        confirmAnswer = """{"data":{"codeRetour":-4,"codeErreur":"401014"}}"""
        interactor.validateOtp("000000")
        // Two resends with the accepted answer, then one answered -4 with error 409014. The
        // sequence ends in showNoNetwork.
        interactor.resendSmsOtp()
        interactor.resendSmsOtp()
        sendAnswer = """{"data":{"codeRetour":-4,"codeErreur":"409014"}}"""
        interactor.resendSmsOtp()

        assertEquals(listOf("hideLoading", "showAttemptsLeft 2", "showAttemptsLeft 1", "showBlocked", "showNoNetwork",
            "hideLoading", "hideKeyboard", "hideLoading", "showSuccess3", "hideKeyboard", "showNoNetwork"), shown)
    }

    @Test
    fun `a contract signed without authentication is confirmed at once without a code`() {
        // Without a code, no send happens. The confirmation is called once with a null OTP, and
        // the view only shows loading.
        withCode = false
        interactor.startValidation()

        assertEquals(emptyList<String>(), sent)
        assertEquals(listOf<String?>(null), confirmed)
        assertEquals(listOf("showLoading"), shown)
    }
}
