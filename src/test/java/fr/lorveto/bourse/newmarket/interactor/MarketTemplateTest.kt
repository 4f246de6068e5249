/*
 * Builds C2MarketsInteractor with the module's markets service, which fetches the bank's template
 * from a local MockWebServer, and a web view that records its calls. The interactor picks the
 * Bourse element from the template's moreOffers, builds the page address from that element's link,
 * the base address and the application name, and passes it to loadTemplateView. The store link is
 * read from the versioning endpoints and passed to loadUrl. Each markets call builds a new
 * interactor over the same factory and server, so queued responses are consumed in call order.
 */
package fr.lorveto.bourse.newmarket.interactor

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.bourse.newmarket.C2MarketsModule
import fr.lorveto.bourse.newmarket.infrastructure.webview.MarketsWebView
import fr.lorveto.bourse.newmarket.infrastructure.webview.WebViewPresenter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.*
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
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

/** The markets web page: its address read from the bank's template (module's repository over HTTP), and the store link from versioning. */
@RunWith(RobolectricTestRunner::class)
class MarketTemplateTest {

    private val bank = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * The template is fetched from the local server, while the store link is a fixed address that
     * is used as given.
     */
    private val endpoints = EndpointResolver().apply {
        endpoints = mapOf(ServiceEndpoint.URL_NEW_MARKET_SYNTHESE to VersioningUrl(bank.url("/template").toString()),
            ServiceEndpoint.C2_STORE_REDIRECTION to VersioningUrl("https://store.example/trading"))
    }
    /**
     * The fingerprint step always answers Retry, and WAF errors are shown nowhere.
     */
    private val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        endpoints, GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(context.resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * Each call is recorded with a prefix: page for a template address, url for a plain load.
     */
    private val view = object : MarketsWebView {
        override fun loadUrl(url: String) { shown += "url $url" }
        override fun reloadPage() { shown += "reload" }
        override fun goBack() { shown += "back" }
        override fun showLoading() { shown += "loading" }
        override fun loadTemplateView(template: String) { shown += "page $template" }
    }

    /**
     * The base address given here is put in front of relative links, and app selects how the link
     * is turned into a page address.
     */
    private fun markets(app: ApplicationName) = C2MarketsInteractor(untouched(AccountRepository::class.java), WebViewPresenter(view),
        EndPointResolver(factory, endpoints), C2MarketsModule(view).createMarketsService(CacheManager(SimpleArrayMap(), 1_000L), factory,
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, "https://mabanque.example/", ServiceEndpoint.URL_NEW_MARKET_SYNTHESE, app), context)

    /**
     * Epargne is listed before Bourse, so the Bourse element must be found by its title rather
     * than taken as the first element.
     */
    private fun answer(link: String) = bank.enqueue(MockResponse().setBody("""{"template": {"body": {"moreOffers": {"elements": [
        {"title": "Epargne", "link": "epargne/"}, {"title": "Bourse", "link": "$link"}]}}}}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the Bourse offer's relative link is put under the bank's address, an absolute one kept, and the store link comes from versioning`() {
        answer("offres/")
        // A relative link is appended to the base address, and then bourse/ is added.
        markets(ApplicationName.MESCOMPTES).showMarketTemplate()
        answer("https://partenaire.example/offres/")
        // An absolute link keeps its own host, and bourse/ is still appended.
        markets(ApplicationName.MESCOMPTES).showMarketTemplate()
        // The store link comes from the C2_STORE_REDIRECTION endpoint and goes to loadUrl without
        // any template.
        markets(ApplicationName.MESCOMPTES).openStoreRedirection()

        assertEquals(listOf("page https://mabanque.example/offres/bourse/", "page https://partenaire.example/offres/bourse/",
            "url https://store.example/trading"), shown)
    }

    @Test
    fun `the other bank's application takes the link as given, and a template without the offer shows the loader`() {
        answer("offres/")
        // For HELLOBANK, the link is passed on as given, with no base address and no bourse/
        // suffix.
        markets(ApplicationName.HELLOBANK).showMarketTemplate()
        bank.enqueue(MockResponse().setBody("""{"template": {"body": {"moreOffers": null}}}"""))
        // A null moreOffers shows the loader instead of a page.
        markets(ApplicationName.MESCOMPTES).showMarketTemplate()
        assertEquals(listOf("page offres/", "loading"), shown)
    }

    @Test
    fun `a template whose offers have no Bourse element shows the loader`() {
        bank.enqueue(MockResponse().setBody("""{"template": {"body": {"moreOffers": {"elements": [{"title": "Epargne", "link": "epargne/"}]}}}}"""))
        // With no Bourse element, the loader shows and the Epargne link goes unused.
        markets(ApplicationName.MESCOMPTES).showMarketTemplate()
        assertEquals(listOf("loading"), shown)
    }
}
