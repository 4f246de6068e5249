/*
 * Runs the card upgrade signature check through the real interactor, presenter, repository and
 * data source. The data source's HTTP client has an interceptor that records each request path and
 * answers from the `answer` field, so no request leaves the test. SignatureInteractor reads the
 * journey reference from the shared form state, calls the templated service URI and reports the
 * outcome to the view, whose calls are logged in `shown`. The form also carries the validated
 * signature id to SignaturePreAcceptedController, so validateSignature must run before that
 * controller's execute.
 */
package fr.lorveto.cardupgrade.signature

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.signature.infrastructure.SignaturePresenter
import fr.lorveto.cardupgrade.signature.infrastructure.SignatureView
import fr.lorveto.cardupgrade.signature.interactor.SignatureInteractor
import fr.lorveto.cardupgrade.signature.repository.CardUpgradeSignatureRepository
import fr.lorveto.cardupgrade.signature.repository.SignatureRemoteDataSource
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedController
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedPresenter
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedView
import fr.lorveto.cardupgrade.signaturepreaccepted.interactor.SignaturePreAcceptedInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.SocketTimeoutException

/** Signing the card upgrade: after the e-signature the bank is asked for the journey's signature status, and the flow goes on only once it is done. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeSignatureTest {

    /**
     * View events in the order they happen, compared as a whole list at the end of each test.
     */
    private val shown = mutableListOf<String>()
    /**
     * Encoded path of every request that reached the interceptor. A call that never builds a
     * request adds nothing here.
     */
    private val asked = mutableListOf<String>()
    /**
     * Form state shared by the signature interactor and the pre-accepted step. The first test
     * relies on it to pass the signature id from one to the other.
     */
    private val form = CardUpgradeFormState()
    /** The bank's answer: a JSON body, or null for a call that times out. */
    private var answer: String? = null

    private val signature = SignatureInteractor(
        SignaturePresenter(object : SignatureView {
            override fun showProgress() { shown += "still waiting" }
            override fun navigateNext() { shown += "signed" }
            override fun showErrorMessage() { shown += "error" }
        }),
        form,
        CardUpgradeSignatureRepository(SignatureRemoteDataSource(MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)).apply {
            // The interceptor never calls chain.proceed, so each request ends here. It is logged,
            // then answered with a 200 whose body is `answer`.
            client = OkHttpClient.Builder().addInterceptor { chain ->
                asked += chain.request().url.encodedPath
                // A null answer throws a timeout. The second test expects that to come out as
                // showProgress, not as an error.
                val body = answer ?: throw SocketTimeoutException("slow")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()
            }.build()
            objectMapper = NetworkObjectMapper.mapper
            // Error handling is wired with a fingerprint step that answers Retry and a WAF view
            // whose showError does nothing, so neither adds anything to `shown`.
            globalErrorManager = GlobalErrorHandler(NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                })))
            // The {idJourney} placeholder is filled from form.reference. With J-42 the path is
            // /cards/upgrade/J-42/signature, as the first test checks.
            setServiceUri(Uri.parse("https://apim.test/cards/upgrade/{idJourney}/signature"))
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
    )

    /**
     * JUnit builds a new instance for each test, so shown, asked, form and answer start empty or
     * null in both tests.
     */
    @Test
    fun `a signature done for the journey is kept and the next screen shows the signed contract`() {
        form.reference = "J-42"
        // Status DONE with a non-blank idGcc is the only answer these tests treat as signed.
        // urlGcc may be null.
        answer = """{"status":"DONE","urlGcc":null,"idGcc":"GCC-7"}"""
        signature.validateSignature()
        // Built only after the signature call, so it reads the id the interactor already wrote to
        // the form and shows contract GCC-7.
        SignaturePreAcceptedController(SignaturePreAcceptedInteractor(SignaturePreAcceptedPresenter(object : SignaturePreAcceptedView {
            override fun showAcceptedContract(contractId: String) { shown += "contract $contractId" }
        }), form)).execute()

        assertEquals(listOf("signed", "contract GCC-7"), shown)
        // Exactly one request is made, with the journey reference put into the template.
        assertEquals(listOf("/cards/upgrade/J-42/signature"), asked)
        assertEquals("GCC-7", form.idSignatureValidated)
    }

    @Test
    fun `a slow answer keeps waiting, while a signature not done, done without id, or no journey is an error`() {
        form.reference = "J-43"
        // answer is still null here, so the call times out and only showProgress is logged.
        signature.validateSignature()
        // PENDING is an error even though urlGcc and idGcc are both present.
        answer = """{"status":"PENDING","urlGcc":"https://gcc.test","idGcc":"GCC-8"}"""
        signature.validateSignature()
        // DONE with a blank idGcc is also an error, so the id is checked for content and not only
        // for presence.
        answer = """{"status":"DONE","urlGcc":null,"idGcc":" "}"""
        signature.validateSignature()
        // Without a journey reference the interactor reports an error before any request is built.
        // That is why four calls leave three paths in asked.
        form.reference = null
        signature.validateSignature()

        assertEquals(listOf("still waiting", "error", "error", "error"), shown)
        assertEquals(3, asked.size)
    }
}
