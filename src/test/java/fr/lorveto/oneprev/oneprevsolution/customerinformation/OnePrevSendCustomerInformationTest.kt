/*
 * Runs the consent step against a MockWebServer. start fills the shared holder through
 * SolutionStatusResolver and a data source that parses fixed JSON. confirm then builds the
 * customer information repository with CustomerInformationModule, pointed at the mock server, and
 * reads the state of OnePrevSendCustomerInformationViewModel. confirm reads what start put in the
 * holder, so start must run first. The success test checks the page URL and the posted body, and
 * the failure test checks that an HTTP 500 yields Error.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.oneprev.oneprevsolution.OneprevSolutionUrls
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRequestBuilder
import fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationModule
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.WebViewUrlResolver
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationUiState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationViewModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InfoMapper
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceRepository
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.JsonInitPrevoyanceResponse
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceRequestBuilder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.SolutionStatusResolver
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Provident insurance consent: sending the customer's information to the insurer, then opening its page for the journey. */
@RunWith(RobolectricTestRunner::class)
class OnePrevSendCustomerInformationTest {

    /**
     * Started at construction, so each test instance gets its own server, and stop shuts it down
     * after the test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private val holder = InitPrevoyanceHolder()
    /**
     * Only logException is overridden, to do nothing; the other ErrorReporter methods go to
     * untouched.
     */
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    /**
     * The customer information path is expected as the POST path on the mock server, and the page
     * template's {typologie}, {journeyId} and {media} are expected filled with part, the journey
     * id and the media code.
     */
    private val endpoints = EndpointResolver().apply {
        endpoints = mapOf(
            ServiceEndpoint.API_PREVOYANCE_CUSTOMER_INFORMATIONS to VersioningUrl("prevoyance/customer", VersioningUrl.UrlScope.INTERNAL),
            ServiceEndpoint.WS_ONEPREVLOT2_WEBVIEWPREV to VersioningUrl("https://prev.example/{typologie}/{journeyId}?media={media}"))
    }
    /**
     * The data source factory uses a PART session; its Server is set in apply after construction.
     */
    private val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
        CacheManager(SimpleArrayMap(), 1_000L), endpoints,
        GlobalErrorHandler(NetworkObjectMapper.mapper, untouched(FingerprintHandler::class.java), untouched(WafErrorHandler::class.java)))
        .apply { server = Server("PROD MC", "m-service.bank.example") }
    /**
     * Phone rather than tablet, for MESCOMPTES; the media value checked in the page URL comes from
     * this generator.
     */
    private val media = MediaHeaderGenerator(isTablet = false, ApplicationName.MESCOMPTES)

    /** The provident start the app runs before the consent step: it fills the holder from the bank's initialisation answer. */
    private fun start(journey: String) {
        // Nine parameter groups with type codes 1, 2, 11, 3, 6, 5, 15, 14 and 4, each with an
        // empty list, joined into the objectParams array.
        val params = listOf(1, 2, 11, 3, 6, 5, 15, 14, 4).joinToString(",") { """{"cTypeParam":$it,"lTypeParam":"T$it","list":[]}""" }
        // journey is put into the JSON unquoted, so callers pass it with its own quotes; the
        // apostrophe in the last name is expected to become a space in the sent body.
        val json = """{"userPersonnalInformation":{"firstName":"Marie","lastName":"D'Arc","birthDate":"01/02/1980"},
            "listeParam":{"objectParams":[$params]},"codeRetour":{"returnCode":200},"listUserEligibility":{"listUserEligibility":[]},
            "processusInformations":{"journeyId":$journey,"channel":"APP"}}"""
        val source = object : DataSource<Unit, JsonInitPrevoyanceResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonInitPrevoyanceResponse =
                NetworkObjectMapper.mapper.readValue(json, JsonInitPrevoyanceResponse::class.java)
        }
        // resolveStatus reads the answer through the repository and its cache and fills holder,
        // which confirm then reads.
        SolutionStatusResolver(InitPrevoyanceRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter, InfoMapper()),
            holder, PrevoyanceRequestBuilder(Calendar.getInstance())).resolveStatus()
    }

    private fun confirm(): OnePrevSendCustomerInformationUiState {
        // Built on each call against the mock server's root URL and the same holder that start
        // filled.
        val repository = CustomerInformationModule().createCustomerInformationRepository(factory, server.url("/").toString(), media,
            CacheManager(SimpleArrayMap(), 1_000L), reporter, false, CustomerInformationRequestBuilder(), holder)
        val viewModel = OnePrevSendCustomerInformationViewModel(Dispatchers.Unconfined,
            WebViewUrlResolver(holder, repository, OneprevSolutionUrls(EndPointResolver(factory, endpoints), media)))
        // With Dispatchers.Unconfined the send starts on this thread, and the state is read right
        // after.
        viewModel.getSendCustomerInformationState()
        return viewModel.state.value
    }

    @Test
    fun `the information is posted and the insurer's page opens for the journey with the app's media code`() {
        start("\"J-42\"")
        // A single queued success answer for the one POST the repository makes.
        server.enqueue(MockResponse().setBody("""{"returnCode":"200","informationMessage":"OK","message":"ok"}"""))

        val state = confirm()

        // The page URL carries part, the journey id from the initialisation answer and the media
        // code.
        assertEquals(OnePrevSendCustomerInformationUiState.OnePrevSendCustomerInformationUrlUiState("https://prev.example/part/J-42?media=066"), state)
        val request = server.takeRequest()
        assertEquals(listOf("POST", "/prevoyance/customer"), listOf(request.method, request.path))
        val body = NetworkObjectMapper.mapper.readTree(request.body.readUtf8())
        // The apostrophe is sent as a space, the journey id is copied from the holder, and the
        // child count is 0 with no children in the holder.
        assertEquals(listOf("Marie", "D Arc", "J-42", "0"), listOf(body["personnalInformation"]["firstName"].asText(),
            body["personnalInformation"]["lastName"].asText(), body["processusInformations"]["journeyId"].asText(),
            body["personnalInformation"]["familly"]["nbChild"].asText()))
    }

    @Test
    fun `a refused sending shows the error and opens no page`() {
        start("\"J-42\"")
        // A 500 with an empty body makes the send fail, and the state is expected to be the Error
        // object instead of a URL state.
        server.enqueue(MockResponse().setResponseCode(500))

        assertSame(OnePrevSendCustomerInformationUiState.Error, confirm())
    }
}
