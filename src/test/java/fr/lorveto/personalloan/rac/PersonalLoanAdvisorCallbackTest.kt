/*
 * Runs PersonalLoanRacViewModel down to real HTTP: its repositories come from the two providers
 * over a DataSourceFactory whose endpoint resolver points both services at a MockWebServer. Each
 * test queues the server's answer before the call and reads state or notifyResult straight after,
 * relying on Dispatchers.Unconfined to start the work in the calling thread. takeRequest returns
 * the recorded requests in order, so each one is taken before the next is checked.
 */
package fr.lorveto.personalloan.rac

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.personalloan.rac.displayModel.InsuranceRacState
import fr.lorveto.personalloan.rac.displayModel.NotifyAdvisorFailed
import fr.lorveto.personalloan.rac.displayModel.NotifyAdvisorSucceeded
import fr.lorveto.personalloan.rac.domain.PersonalLoanRac
import fr.lorveto.personalloan.rac.interactor.PersonalLoanRacInteractor
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel
import fr.lorveto.personalloan.rac.repository.NotifyAdvisorRacRequestParam
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan subscription: the advisor call-back offered at an insurance step after a while, and asking for it. */
@RunWith(RobolectricTestRunner::class)
class PersonalLoanAdvisorCallbackTest {

    private val bank = MockWebServer()
    /**
     * Every reporting call is dropped.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The call-back endpoint holds a {projectId} placeholder that the request fills, giving
     * /pret-perso/projets/PRJ-7/rac below; the fingerprint interactor always answers Retry, and
     * the !! throws if the developer environments lack the mock entry.
     */
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply {
            endpoints = mapOf(
                ServiceEndpoint.URL_PPI_RAC to VersioningUrl(bank.url("/ppi/rac").toString()),
                ServiceEndpoint.URL_PRET_PERSO_SERVICE_RAC to VersioningUrl(bank.url("/pret-perso/projets/").toString() + "{projectId}/rac"))
        },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }

    /**
     * Both repositories share the factory, but each gets its own cache.
     */
    private val callback = PersonalLoanRacViewModel(Dispatchers.Unconfined, PersonalLoanRacInteractor(
        RacRepositoryProvider().createRepository(factory, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        RacApimRepositoryProvider().createRepository(factory, CacheManager(SimpleArrayMap(), 1_000L),
            MediaHeaderGenerator(false, ApplicationName.MESCOMPTES), reporter)))

    /**
     * Shuts the server down after each test.
     */
    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the first insurance step with a delay is offered, and asking for the call sends the project and step`() {
        // Five steps: one profile step and four insurance steps with durations 0, 45, 60 and 90.
        bank.enqueue(MockResponse().setBody("""[{"page": "profile", "duration": 30, "stepNumber": 1},
            {"page": "insurance", "duration": 0, "stepNumber": 2}, {"page": "insurance", "duration": 45, "stepNumber": 7},
            {"page": "insurance", "duration": 60, "stepNumber": 6}, {"page": "insurance", "duration": 90, "stepNumber": 3}]"""))
        callback.getPersonalLoanInsuranceRac()
        // The expected pick is the insurance step with duration 60 and step number 6.
        assertEquals(InsuranceRacState.InsuranceRacFetched(PersonalLoanRac("insurance", 60, 6)), callback.state.value)
        // Takes the GET, so the next takeRequest returns the PUT.
        bank.takeRequest()

        bank.enqueue(MockResponse().setBody("\"OK\""))
        callback.notifyAdvisorPersonalLoanInsuranceRac(NotifyAdvisorRacRequestParam("PRJ-7", 6))
        val sent = bank.takeRequest()
        // A PUT to the filled path, with numberStep=6 as the body and the project only in the
        // path.
        assertEquals("PUT /pret-perso/projets/PRJ-7/rac numberStep=6", "${sent.method} ${sent.path} ${sent.body.readUtf8()}")
        assertEquals(NotifyAdvisorSucceeded, callback.notifyResult.value)
    }

    @Test
    fun `without an insurance step or when the bank fails, no call-back is offered, and a failed request says so`() {
        bank.enqueue(MockResponse().setBody("""[{"page": "profile", "duration": 30, "stepNumber": 1}]"""))
        callback.getPersonalLoanInsuranceRac()
        // A list with no insurance step gives the empty state.
        assertEquals(InsuranceRacState.InsuranceRacEmpty, callback.state.value)

        bank.enqueue(MockResponse().setResponseCode(503))
        // A 503 answer also ends in the empty state, not an error state.
        callback.getPersonalLoanInsuranceRac()
        assertEquals(InsuranceRacState.InsuranceRacEmpty, callback.state.value)

        bank.enqueue(MockResponse().setResponseCode(500))
        callback.notifyAdvisorPersonalLoanInsuranceRac(NotifyAdvisorRacRequestParam("PRJ-7", 6))
        // A 500 on the notify call gives NotifyAdvisorFailed.
        assertEquals(NotifyAdvisorFailed, callback.notifyResult.value)
    }
}
