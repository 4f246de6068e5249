/*
 * Drives WaitingContractsInteractor with real OTP and sign-pending repositories, and a real
 * WaitingContractPresenter over a proxy view that records each call. Both repositories read their
 * data sources' answers from one shared queue, in request order, so each test lists the answers in
 * the order its calls consume them. A null entry makes the source throw
 * DataSource.NetworkException. Robolectric supplies the application resources the presenter needs.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractView
import fr.lorveto.android.common.demat.waitingcontracts.contract.WaitingContractPresenter
import fr.lorveto.bellaren.network.model.bnp.pending.ContractSignPendingResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.repository.ContractSignPendingRepository
import fr.lorveto.bellaren.network.repository.CreateOtpRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository.SendOtpParams
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signing a waiting contract with the key pass (the contract screen's key pass button, below the key pass status check that needs
 * the key pass SDK): the bank's answer to the signature request, then its signature status polled.
 */
@RunWith(RobolectricTestRunner::class)
class ContractKeypassSignatureTest {

    private val shown = mutableListOf<String>()
    /**
     * Each OTP request is recorded here before its answer is read, so failed requests are recorded
     * too.
     */
    private val sent = mutableListOf<SendOtpParams>()
    /**
     * Consumed from the front by both data sources; running out throws NoSuchElementException
     * rather than a network error.
     */
    private val answers = ArrayDeque<String?>()
    /**
     * The second test sets its reference between calls, so the same 401099 answer is met under two
     * different references.
     */
    private val memory = InMemoryRepository()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    // The contract screen's view: each call is recorded by name (the screen starts the key pass check on showMessage, the waiting
    // screen on showNoContracts, the signature error screen on showOtpInput, the signed contract on refresh)
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") { (it as? ErrorDisplayModel)?.message ?: "$it" } ?: ""); null
    } as ContractView

    private val interactor = WaitingContractsInteractor(
        CreateOtpRepository(object : DataSource<SendOtpParams, CreateOtpResponse> {
            override fun validate(param: SendOtpParams) {}
            override fun execute(param: SendOtpParams): CreateOtpResponse {
                sent += param
                // A null answer becomes NetworkException before any parsing; otherwise the string
                // is the whole JSON response.
                return NetworkObjectMapper.mapper.readValue(answers.removeFirst() ?: throw DataSource.NetworkException("down"),
                    CreateOtpResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), reporter),
        ContractSignPendingRepository(object : DataSource<String, ContractSignPendingResponse> {
            override fun validate(param: String) {}
            // Each answer here holds only the status fields, spliced into a fixed envelope with
            // codeRetour 0 and finProcessus false; a null answer throws before anything is parsed.
            override fun execute(param: String): ContractSignPendingResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"codeRetour":0,"message":"","finProcessus":false,${answers.removeFirst() ?: throw DataSource.NetworkException("down")}}}""",
                ContractSignPendingResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), reporter),
        memory,
        WaitingContractPresenter(view, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Every error maps to the message down, which is why the recorded call reads showError
            // down.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("down")
        }, RuntimeEnvironment.getApplication().resources, DateFormatter()),
        ThreadSleeper())

    @Test
    fun `the bank's transaction opens the key pass check, without one the screen waits or shows the error`() {
        // Three OTP answers: the first carries the transaction id TX-9 and the next two carry
        // none; the third call has the key pass disabled.
        answers += listOf("""{"data":{"codeRetour":0,"providerAuthentId":"TX-9"}}""", """{"data":{"codeRetour":0}}""", """{"data":{"codeRetour":0}}""")
        interactor.sendOtp("K-7", isKeypassDisabled = false)
        interactor.sendOtp("K-7", isKeypassDisabled = false)
        interactor.sendOtp("K-7", isKeypassDisabled = true)

        // The third parameter is the opposite of isKeypassDisabled in each of the three calls,
        // while the method string stays SE_CLE_DIGITALE throughout.
        assertEquals(listOf(SendOtpParams("K-7", "SE_CLE_DIGITALE", true), SendOtpParams("K-7", "SE_CLE_DIGITALE", true),
            SendOtpParams("K-7", "SE_CLE_DIGITALE", false)), sent)
        assertEquals(listOf("showMessage TX-9", "showNoContracts", "showOtpInput"), shown)
    }

    @Test
    fun `a code required by the bank is sent again only in a code mode, other refusals show the error, no answer the network error`() {
        // Two 401099 answers, met under SE_OTP_SMS and then SE_CLOUDCARD, then a -4 refusal, then
        // no answer at all, giving the four recorded view calls in the expected order.
        answers += listOf("""{"data":{"codeRetour":401099}}""", """{"data":{"codeRetour":401099}}""", """{"data":{"codeRetour":-4}}""", null)
        memory.reference = "SE_OTP_SMS"
        interactor.sendOtp("K-7", isKeypassDisabled = false)
        memory.reference = "SE_CLOUDCARD"
        interactor.sendOtp("K-7", isKeypassDisabled = false)
        interactor.sendOtp("K-7", isKeypassDisabled = false)
        interactor.sendOtp("K-7", isKeypassDisabled = false)

        assertEquals(listOf("hideError", "showOtpInput", "showOtpInput", "showError down"), shown)
    }

    @Test
    fun `the signature status is asked again while pending, then the signed contract opens`() {
        // Only status fields: the first waitForContract reads Pending, asks again and reads Signe;
        // the second call finds null and fails.
        answers += listOf(""""statut":"Pending","succes":false""", """"statut":"Signe","succes":true""", null)
        interactor.waitForContract("K-7")
        interactor.waitForContract("K-7")

        // refresh comes from the signed answer in the first call, showOtpInput from the network
        // failure in the second.
        assertEquals(listOf("refresh", "showOtpInput"), shown)
    }
}
