/*
 * Builds CertificateDetailActions on top of a real ContractRiskInteractor. The display-init fake
 * answers with modeAuthentif taken from the mode field. The certificate repository goes through an
 * OkHttpClient whose interceptor records every requested URL and answers locally with the current
 * status and a PDF-like body. The presenter's view records a label, or the FileReference it
 * receives, into shown. EndpointResolver starts with no endpoints, and tests register the
 * certificate endpoint to make the download reachable.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.repository.CertificationContractRepository
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailActions
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailPresenter
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailView
import fr.lorveto.econsentement.validatecontract.interactor.ContractRiskInteractor
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign process's certificate step: the authentication the contract's risk asks for, and the signing certificate downloaded. */
@RunWith(RobolectricTestRunner::class)
class CertificateAuthenticationTest {

    private val shown = mutableListOf<Any>()
    private val asked = mutableListOf<String>()
    private var mode = "1"
    private var status = 200
    private val context = RuntimeEnvironment.getApplication()
    private val endpoints = EndpointResolver()
    /**
     * The interceptor never calls chain.proceed, so no request leaves the test. The message is
     * always "OK", even when status is set to 500.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        asked += chain.request().url.toString()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("OK").body("%PDF-1.4".toResponseBody()).build()
    }.build()
    private val factory = DataSourceFactory(sessionOf(ProfileType.PART), client, NetworkObjectMapper.mapper, untouched(CacheManager::class.java), endpoints,
        untouched(GlobalErrorHandler::class.java)).apply { server = Server("PROD MC", "m-service.bank.example") }

    private val actions = CertificateDetailActions(ContractRiskInteractor(
        ContractDisplayInitRepository(object : DataSource<String, ContractDisplayInitResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): ContractDisplayInitResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"codeRetour":0,"numeroContrat":"K-7","typeContrat":"AV","serialNumber":"5A","modeAuthentif":"$mode"}}""", ContractDisplayInitResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, LocalDateConverter()),
        CertificationContractRepository(client, context, endpoints, factory),
        ConsentSelection().apply { contractId = "K-7" },
        CertificateDetailPresenter(object : CertificateDetailView {
            override fun showSmsAuthentication() { shown += "sms" }
            override fun showPasswordAuthentication() { shown += "password" }
            override fun showCertificate(certificate: FileReference) { shown += certificate }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Uses the exception's message as the error text, or an empty string when there is
            // none, so the asserted error strings come straight from the thrown exceptions.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception?.message ?: "")
        })))

    @Test
    fun `a high risk contract asks for the SMS code, and cancelling it checks the risk again`() {
        // With mode "1", the check that follows the cancel leads to the SMS authentication.
        actions.cancelAuthentication()

        assertEquals(listOf("sms"), shown)
    }

    @Test
    fun `any other risk asks for the password`() {
        // Any value other than "1" is expected to lead to the password screen; this test uses "0".
        mode = "0"
        actions.cancelAuthentication()

        assertEquals(listOf("password"), shown)
    }

    @Test
    fun `the certificate is downloaded from the catalogue's address and kept as a PDF, or the error shown without one`() {
        // The first request runs before any endpoint is registered, so it ends in the "versionning
        // not found" error and nothing is asked of the client.
        actions.requestAuthenticationMode()
        endpoints.endpoints = mapOf(ServiceEndpoint.GET_CERTIFICATION_CONTRACT to VersioningUrl("/econs/certificat", VersioningUrl.UrlScope.INTERNAL))
        actions.requestAuthenticationMode()

        // The download writes to a file whose path is not known in advance, so the expected
        // FileReference reuses the file that was received and checks only the content type.
        val file = (shown[1] as FileReference)
        assertEquals(listOf("error get contract versionning not found", FileReference("application/pdf", file.file)), shown)
        assertEquals(listOf("https://m-service.bank.example/econs/certificat"), asked)
        assertEquals("%PDF-1.4", file.file.readText())
    }

    @Test
    fun `a certificate the server answers with an error status is shown as an error, not kept as the PDF`() {
        endpoints.endpoints = mapOf(ServiceEndpoint.GET_CERTIFICATION_CONTRACT to VersioningUrl("/econs/certificat", VersioningUrl.UrlScope.INTERNAL))
        // A 500 answer must produce an error and no FileReference.
        status = 500
        actions.requestAuthenticationMode()

        assertEquals(listOf("error get contract failed: 500"), shown)
    }
}
