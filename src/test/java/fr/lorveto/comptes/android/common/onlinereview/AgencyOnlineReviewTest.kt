/*
 * Runs the online review flow end to end against a MockWebServer. review() puts a profile in the
 * session, points the display service at the mock server, wires the data source factory, module,
 * repository and interactor, then runs the interactor synchronously. The view records each
 * endpoint it is asked to open, and the server's request log shows what was asked. The feature
 * flipper reads every flag as off, so a test flips ONLINE_REVIEWS and enqueues the server's
 * answers before calling review.
 */
package fr.lorveto.comptes.android.common.onlinereview

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.entity.UserCode
import fr.lorveto.aggregation.repository.cgu.CguFetcher
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewLauncher
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewView
import fr.lorveto.comptes.android.common.onlinereview.interactor.OnlineReviewInteractor
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock

/**
 * The invitation to review one's agency online (the main account widget's review link opens the account with it): shown when
 * the feature is on and the bank's questionnaire service says so, with the private bank's own questionnaire for its customers.
 */
@RunWith(RobolectricTestRunner::class)
class AgencyOnlineReviewTest {

    /**
     * Started at construction so that review() can use its url; stop() shuts it down after each
     * test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Every endpoint the view is asked to open, in order; the tests compare it with the expected
     * questionnaire pages.
     */
    private val opened = mutableListOf<ServiceEndpoint>()
    /**
     * One session shared by review(), the flipper, the repository and the interactor, so the
     * profile set in review() is the one they all read.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        // Every boolean flag reads false and every int its default, so the tests turn
        // ONLINE_REVIEWS on through setFeatureState.
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)

    @After
    fun stop() = server.shutdown()

    // Joined as the account screen's component joins them, run on the calling thread
    private fun review(segment: ProfileType) {
        // Replaced on each call; the tests expect uniqueId IKPI-0001, this profile's iKpiPhysical,
        // and agence 01234 in the request's query.
        session.profile = User("0123456789", "Camille Martin", null, segment, iKpiPhysical = "IKPI-0001")
        val endpoints = EndpointResolver().apply {
            // Only the display service is resolved, to the mock server's /avis/display path, so
            // the repository's request lands on the server.
            endpoints = mapOf(ServiceEndpoint.WS_ONLINE_REVIEWS_DISPLAY to VersioningUrl(server.url("/avis/display").toString()))
        }
        val factory = DataSourceFactory(session, OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(NetworkObjectMapper.mapper, untouched(FingerprintHandler::class.java), untouched(WafErrorHandler::class.java)))
            .apply { server = Server("PROD MC", "m-service.bank.example") }
        // The view's openUrl only records the endpoint; the launcher below gets this same view
        // back through module.view.
        val module = OnlineReviewModule(object : OnlineReviewView {
            override fun openUrl(endpoint: ServiceEndpoint) { opened += endpoint }
        })
        val repository = OnlineReviewRepository(module.createDataSource(factory), CacheManager(SimpleArrayMap(), 1_000L),
            untouched(ErrorReporter::class.java), session, object : CguFetcher {
                // Gives the repository a fixed user code.
                override fun fetchCgu() = UserCode("SGI", "0123456789")
            })
        // The executor runs each task on the calling thread, so when execute returns, opened and
        // the server's log are already filled.
        module.createRunner({ it.run() }, OnlineReviewInteractor(OnlineReviewLauncher(module.view), session, repository, flipper)).execute()
    }

    @Test
    fun `the bank's questionnaire service decides, asked for the customer's agency, and its page opens`() {
        flipper.setFeatureState(FeatureFlag.ONLINE_REVIEWS, 1)
        // Answers are served in queue order: the first review gets display true, the second
        // display false.
        server.enqueue(MockResponse().setBody("""{"display":true}"""))
        server.enqueue(MockResponse().setBody("""{"display":false}"""))

        review(ProfileType.PART)
        // Same customer again; with display false nothing opens, so opened ends with a single
        // entry.
        review(ProfileType.PART)

        assertEquals(listOf(ServiceEndpoint.URL_ONLINE_REVIEWS_PART), opened)
        // takeRequest returns the first recorded request; both runs build the request the same
        // way, so checking one covers the query format.
        val asked = server.takeRequest().requestUrl!!
        assertEquals(listOf("/avis/display", "nextoutils_questionnaire_mobile_aolmobile", "IKPI-0001", "01234", "mb"),
            listOf(asked.encodedPath) + listOf("tag", "uniqueId", "agence", "env").map { asked.queryParameter(it) })
    }

    @Test
    fun `a private bank customer gets the private bank's questionnaire, and nothing is asked while the feature is off`() {
        // Feature still off: the interactor stops before any request, as the request count of zero
        // shows.
        review(ProfileType.PART)
        assertEquals(0, server.requestCount)

        flipper.setFeatureState(FeatureFlag.ONLINE_REVIEWS, 1)
        server.enqueue(MockResponse().setBody("""{"display":true}"""))
        // Private bank profile: the test expects its own page, the aolbpf tag and env bpf instead
        // of the PART values.
        review(ProfileType.BPF)

        assertEquals(listOf(ServiceEndpoint.URL_ONLINE_REVIEWS_BPF), opened)
        val asked = server.takeRequest().requestUrl!!
        assertEquals(listOf("nextoutils_questionnaire_mobile_aolbpfmobile", "bpf"), listOf("tag", "env").map { asked.queryParameter(it) })
    }
}
