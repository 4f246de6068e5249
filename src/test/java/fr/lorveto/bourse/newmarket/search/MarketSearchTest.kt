/*
 * Runs the market search stack against a MockWebServer. The data source comes from
 * NewMarketSearchModule, results are mapped by NewMarketSearchRepository with JsonToDomainMapper,
 * and SearchInteractor or MultiTypeSearchInteractor passes them to its presenter. Views append to
 * `shown`, and request bodies are read back from the server, so each test checks both what was
 * displayed and what was sent. The server answers in enqueue order, so the responses queued must
 * match, in number and order, the requests the interactor makes.
 */
package fr.lorveto.bourse.newmarket.search

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.newmarket.search.infrastructure.builder.JsonToDomainMapper
import fr.lorveto.bourse.newmarket.search.infrastructure.builder.SearchDisplayMapper
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.AssetSearchInteractor
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.MultiTypeSearchInteractor
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.SearchInteractor
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchPresenter
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchView
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchPresenter
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchView2
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.*
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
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

/** The market search: the module's data source over HTTP, the repository, the ranking of the results and their presenters. */
@RunWith(RobolectricTestRunner::class)
class MarketSearchTest {

    /**
     * Each test instance gets its own server, which stop() shuts down after the test.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    private val module = NewMarketSearchModule()
    /**
     * The same holder goes to both SearchInteractor and MultiTypeSearchInteractor.
     */
    private val holder = module.createRepository()
    /**
     * URL_NEW_MARKET_SEARCH points at the mock server. The global error handler gets a fingerprint
     * step that always retries and a WAF view that drops its errors.
     */
    private val repository = NewMarketSearchRepository(module.newMarketSearchDataSource(
        DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.URL_NEW_MARKET_SEARCH to VersioningUrl(bank.url("/market/search").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    ), CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
        // The reporter discards every log, so failures show only through the views.
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }, JsonToDomainMapper())
    /**
     * Results are recorded as display models, and the loading state as "loading" and "hidden"
     * markers.
     */
    private val search = SearchInteractor(SearchPresenter(object : SearchView2 {
        override fun showResults(displayModel: SearchDisplayModel) { shown += displayModel }
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "hidden" }
    }, SearchDisplayMapper(resources)), repository, holder, AssetSearchInteractor())

    /**
     * Builds one asset's JSON, with id, isin and instrument id derived from the symbol, for
     * example asset("GLE", "SOCIETE GENERALE", 25) gives id "GLE-25" and isin "FR00000GLE".
     */
    private fun asset(symbol: String, shortName: String, market: Int) = """{"id": "$symbol-$market", "symbol": "$symbol",
        "market": {"id": $market, "name": "M$market"}, "instrument": {"id": "I$symbol", "name": "$shortName SA", "shortName": "$shortName",
        "isin": "FR00000$symbol", "assetClass": "stock", "type": [{"id": 1, "name": "Action"}]}}"""

    /**
     * writeValueAsString turns the inner {"data": [...]} object into a JSON string, so the
     * envelope's data field holds JSON text rather than a nested object; with no arguments the
     * list is empty.
     */
    private fun answer(vararg assets: String) = bank.enqueue(MockResponse().setBody("""{"codeRetour": "0", "message": "OK", "data": ${
        NetworkObjectMapper.mapper.writeValueAsString("""{"data": [${assets.joinToString()}]}""")}}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `a short text puts the one exact symbol first, then the names it starts, then the rest with markets 33 to 35 ahead`() {
        // The server order is GLEX (market 40), GLE (market 25), XYZ (market 33), which differs
        // from the expected display order.
        answer(asset("GLEX", "GLE BOND", 40), asset("GLE", "SOCIETE GENERALE", 25), asset("XYZ", "ABC", 33))
        search.search("GLE")

        // single() requires the success path to record only the display model, with no loading
        // markers.
        val found = (shown.single() as SearchDisplayModel.SearchAssetDisplayModel).assetList.map { it.symbol }
        // GLE matches the text exactly, GLEX's symbol and short name start with it, and XYZ
        // matches neither, so it comes last.
        assertEquals(listOf("GLE", "GLEX", "XYZ"), found)
        // The body is compared as an exact string, so field order, the single "stock" class, the
        // limit of 500 and onlyActive all matter.
        assertEquals("""{"searchValue":"GLE","assetClasses":["stock"],"paginationLimit":500,"onlyActive":true}""", bank.takeRequest().body.readUtf8())
    }

    @Test
    fun `accents and punctuation are cleaned before asking, a one-letter text asks nothing, a failure hides the loading`() {
        // Only one response is queued, a 500, so a second request would have nothing to answer it.
        bank.enqueue(MockResponse().setResponseCode(500))
        search.search("Sté--Gén")
        // One letter plus a space sends nothing. The "loading" entry comes from this call, after
        // the failed search's "hidden".
        search.search("a ")
        assertEquals(listOf("hidden", "loading"), shown)
        assertEquals("Ste Gen", NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())["searchValue"].asText())
        // A single request proves the one-letter text asked nothing.
        assertEquals(1, bank.requestCount)
    }

    @Test
    fun `searching every type asks each type in turn, and a single hit opens its instrument`() {
        // The first class answers with one asset, and six empty answers cover the remaining
        // classes, seven requests in all.
        answer(asset("ORA", "ORANGE", 25))
        repeat(6) { answer() }
        MultiTypeSearchInteractor(GroupedSearchPresenter(object : GroupedSearchView {
            override fun openInstrument(isinCode: String) { shown += isinCode }
            override fun showResults(displayModel: SearchDisplayModel) { shown += displayModel }
            override fun hideLoading() { shown += "hidden" }
        }, SearchDisplayMapper(resources)), repository, holder, AssetSearchInteractor()).searchAllTypes("Orange")

        // Only the ISIN is recorded: a single hit opens its instrument without showResults or
        // hideLoading.
        assertEquals(listOf("FR00000ORA"), shown)
        // Each request's first asset class, read in arrival order, gives the order in which the
        // types are asked.
        assertEquals(listOf("stock", "fund", "etf", "leveragedProduct", "investmentProduct", "debt", "index"),
            List(7) { NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())["assetClasses"][0].asText() })
    }
}
