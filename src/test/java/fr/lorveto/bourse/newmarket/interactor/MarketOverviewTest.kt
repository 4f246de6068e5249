/*
 * Builds NewMarketOverviewInteractor on the app's own data source factory, with the news and video
 * endpoints pointed at a local MockWebServer, and records every view call in one list. Articles
 * and videos travel over HTTP through their two repositories, while the position block reads
 * accounts from a stub whose answer a test can swap. The server hands out queued responses in
 * order, so each enqueue is paired with the present call that follows it.
 */
package fr.lorveto.bourse.newmarket.interactor

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.newmarket.NewMarketNewsDataSources
import fr.lorveto.bourse.newmarket.infrastructure.NewsPresenter
import fr.lorveto.bourse.newmarket.infrastructure.NewsView
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.AccountSynthesisDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketNewsDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketVideoNewsDisplayModel
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsRepository
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsVideoRepository
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.TimeZoneNameProvider
import fr.lorveto.comptes.repository.AccountRepository as PerformanceRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.*
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The markets home: its latest article and video over HTTP through the app's data sources, and the securities position block. */
@RunWith(RobolectricTestRunner::class)
class MarketOverviewTest {

    /**
     * Each test instance gets its own server, which is shut down after each test.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * A test replaces this lambda to make the account stub throw; the stub reads it on every
     * access, so the change affects every later call.
     */
    private var accounts: () -> List<RawAccount> = { emptyList() }
    private val overview = NewMarketNewsDataSources().run {
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply {
                // Only these two endpoints are resolved, each to its own path on the local server,
                // so the request paths show which repository made a request.
                endpoints = mapOf(ServiceEndpoint.URL_NEW_MARKET_NEWS_SERVICE to VersioningUrl(bank.url("/news").toString()),
                    ServiceEndpoint.URL_NEW_MARKET_VIDEO_NEWS_SERVICE to VersioningUrl(bank.url("/videos").toString()))
            },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // The fingerprint step always answers Retry, and the WAF error view shows nothing.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        NewMarketOverviewInteractor(
            object : AccountRepository {
                // This is a getter, so every read runs whichever accounts lambda is current.
                override val accounts get() = this@MarketOverviewTest.accounts()
                override fun clear() = Unit
            },
            untouched(PerformanceRepository::class.java),
            NewMarketNewsRepository(createNewsDataSource(factory), CacheManager(SimpleArrayMap(), 1_000L), reporter),
            NewsPresenter(object : NewsView {
                override fun showLoading() { shown += "loading" }
                override fun showPosition(position: AccountSynthesisDisplayModel) { shown += position }
                override fun showEmpty() { shown += "empty" }
                override fun showUnavailable() { shown += "unavailable" }
                override fun showNewsError() { shown += "news error" }
                override fun showVideoError() { shown += "video error" }
                override fun showVideo(video: NewMarketVideoNewsDisplayModel) { shown += video }
                override fun showNewsItem(item: NewMarketNewsDisplayModel) { shown += item }
            }, resources, CurrencyFormatter(), DateFormatter(), TimeZoneNameProvider()),
            sessionOf(ProfileType.PART),
            NewMarketNewsVideoRepository(createNewsVideoDataSource(factory), CacheManager(SimpleArrayMap(), 1_000L), reporter)
        )
    }

    /**
     * writeValueAsString turns the payload into a JSON string literal, so data holds the payload
     * as an escaped string inside the envelope with codeRetour 0, not as a nested object.
     */
    private fun answer(data: String) = bank.enqueue(MockResponse().setBody(
        """{"codeRetour": "0", "message": "OK", "data": ${NetworkObjectMapper.mapper.writeValueAsString(data)}}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the first article and the first video are shown, the video's picture only when served over https`() {
        answer("""{"data": [{"headline": "Le CAC 40 termine en hausse", "time": "2024-12-12T16:35:00Z"}, {"headline": "Ouverture", "time": "2024-12-12T09:00:00Z"}]}""")
        // Of the two articles, only the first is shown.
        overview.presentNewsArticle()
        answer("""{"newsVideo": [{"data": {"headline": "Le point marchés", "time": "2024-12-12T18:00:00Z", "media": [
            {"url": "http://cdn.example/a.jpg", "mimeType": "image/jpeg"}, {"url": "https://cdn.example/a.mp4", "mimeType": "video/mp4"}]}}]}""")
        // The media list holds an image served over http and a video over https; the url checked
        // below is empty because the image is not served over https.
        overview.presentNewsVideo()

        // The first two recorded entries are the display models themselves, so a successful load
        // records no loading call.
        assertEquals("Le CAC 40 termine en hausse", (shown[0] as NewMarketNewsDisplayModel).title)
        assertEquals("Le point marchés" to "", (shown[1] as NewMarketVideoNewsDisplayModel).let { it.title to it.url })
        // Each present call sent exactly one request, in call order, and takeRequest returns the
        // requests in the order received.
        assertEquals(listOf("/news", "/videos"), List(2) { bank.takeRequest().path })
    }

    @Test
    fun `no article or a failure reload, no securities account is unavailable, an account failure is empty, a retail user gets the news error`() {
        answer("""{"data": []}""")
        // An empty article list shows loading.
        overview.presentNewsArticle()
        bank.enqueue(MockResponse().setResponseCode(500))
        // A 500 answer on the video endpoint also ends as loading.
        overview.presentNewsVideo()
        // With the default empty account list, the position block is unavailable.
        overview.loadAccountSynthesis()
        accounts = { throw SimpleNetworkException("offline") }
        // When reading the accounts throws, the block shows empty rather than unavailable.
        overview.loadAccountSynthesis()
        // The PART session gets the news error.
        overview.presentUserCategory()
        assertEquals(listOf("loading", "loading", "unavailable", "empty", "news error"), shown)
    }
}
