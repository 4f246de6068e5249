/*
 * Checks the order form's quote header and order book against a mock market server. Both
 * interactors share one repository from OrderMaskHeaderRepositoryModule. They also share one
 * OrderMaskData, which holds the security code and, once set, the selected account whose place
 * narrows the header request. Each answer nests the whole quote document as a JSON string inside
 * an outer data field. Fake views append to one list, so each test checks the order of loader
 * calls and view models, including failures that record nothing or only the loader.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatementInformation
import fr.lorveto.bourse.transactionnel.order.mask.domain.NegotiationPlace
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.HeaderInformationViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.TimeZoneNameProvider
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationPresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationView
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHeaderInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OffersBookInteractor
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookPresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookViewModels
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderBaseRequest
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskHeaderRepositoryModule
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.shared.android.formatter.DateFormatter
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
import java.math.BigDecimal
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The quote and order book of the order form: asked through the module's repository over HTTP, then shown by their presenters. */
@RunWith(RobolectricTestRunner::class)
class QuoteHeaderTest {

    /**
     * Mock market server; an answer must be queued before each load that sends a request.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * Form state read by both interactors; the tests set its accountStatement to choose which
     * place is asked for.
     */
    private val mask = OrderMaskData().apply { securityCode = "FR0000120271" }
    /**
     * Routes the market order-mask endpoint to the mock server. Fingerprint checks answer Retry,
     * and WAF errors and logs are dropped.
     */
    private val quotes = OrderMaskHeaderRepositoryModule().provideOrderMaskHeaderRepository(DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.URL_NEW_MARKET_ORDER_MASK to VersioningUrl(bank.url("/market/quote").toString())) },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
        CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
    /**
     * The header view records showLoading as "loading" and hideLoading as "loaded". The stock test
     * expects "loaded" before the quote. The fund test, whose book has one empty side, expects no
     * "loaded" at all.
     */
    private val header = OrderMaskHeaderInteractor(
        HeaderInformationPresenter(object : HeaderInformationView {
            override fun showHeaderInformation(headerInformationViewModel: HeaderInformationViewModel) { shown += headerInformationViewModel }
            override fun showLoading() { shown += "loading" }
            override fun hideLoading() { shown += "loaded" }
        }, resources, DateFormatter(), TimeZoneNameProvider()),
        quotes, mask, DateFormatter()
    )

    /**
     * Queues one quote answer. The mapper writes the inner document as a JSON string, which
     * becomes the outer data value, so the quote is parsed from text a second time. The answer
     * holds a fund currency (USD), a debt currency (GBP) and a notation currency (EUR), so the
     * currency shown reveals which one the asset class selects. asks defaults to a single offer.
     */
    private fun answer(assetClass: String, asks: String = """[{"numberOrders": 2, "volume": 100, "price": 58.3}]""") = bank.enqueue(MockResponse().setBody(
        """{"data": ${NetworkObjectMapper.mapper.writeValueAsString("""{"data": {
            "getInstrument": {"data": {"shortName": "TOTALENERGIES", "isin": "FR0000120271"}},
            "rechercheNotationParVolume": {"data": [{"symbol": "TTE", "instrument": {"assetClass": "$assetClass"}}]},
            "getPrices": {"data": {"latest": {"price": 58.2, "time": "2024-12-12T15:30:00Z", "performance": {"intraday": {"absolute": 0.72, "relative": 0.0125}}}}},
            "getPricesBidAsk": {"data": {"bid": {"price": 58.18}, "ask": {"price": 58.22}}},
            "getVendorFund": {"data": {"assetsUnderManagement": {"fund": {"currency": {"isoCode": "USD"}}}}},
            "getDebtInstrument": {"data": {"issue": {"volume": {"currency": {"isoCode": "GBP"}}}}},
            "getNotation": {"data": {"valueUnit": {"isoCode": "EUR"}}},
            "getPricesOrderbookAggregated": {"data": {"bids": [{"numberOrders": 1, "volume": 50, "price": 58.1}], "asks": $asks}}}}""")}}"""))

    /**
     * Builds one account statement with one default place whose internal id is the one given. The
     * header request is expected to send that id as place.
     */
    private fun place(internalId: String) = AccountStatement(AccountStatementInformation("222", "PEA", "PEA", true, emptyList()), listOf(
        NegotiationPlace("025", internalId, "Euronext Paris", "EUR", BigDecimal.ONE, BigDecimal.ONE, true, BigDecimal.ZERO, BigDecimal.ZERO,
            BigDecimal.ZERO, BigDecimal.ZERO, emptyList(), emptyList(), true, null)))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the order book shows at most three offers a side in the quote's currency, rows alternating, and no book keeps the loader`() {
        // The book view records the book view model and "loading".
        val book = OffersBookInteractor(BetterOffersBookPresenter(object : BetterOffersBookView {
            override fun showOffersBook(state: BetterOffersBookViewModels) { shown += state }
            override fun showLoading() { shown += "loading" }
        }), quotes, mask)
        // Four asks, priced 58.1 to 58.4 with volumes 100 to 400, against a single bid at 58.1.
        answer("stock", (1..4).joinToString(prefix = "[", postfix = "]") { """{"numberOrders": $it, "volume": ${it * 100}, "price": 58.$it}""" })
        book.loadOffersBook(OrderMaskHeaderBaseRequest.OrderMaskHeaderRequest("FR0000120271"))
        // Selects an account that has no place at all.
        mask.accountStatement = AccountStatement(AccountStatementInformation("222", "PEA", "PEA", true, emptyList()), emptyList())
        // For this placeless account, the test expects only "loading", while the earlier book
        // stays at shown[0].
        book.loadOffersBookForSelectedAccount()

        val offers = shown[0] as BetterOffersBookViewModels
        // Only the first three asks reach sellList, in the order received, with euro prices.
        assertEquals(listOf("58.1 €", "58.2 €", "58.3 €"), offers.sellList.map { it.price })
        // First row: 1 order for a quantity of 100.
        assertEquals("1" to "100", offers.sellList[0].let { it.number to it.quantity })
        // Row colors alternate, so rows 0 and 2 match and row 1 differs.
        assertEquals(offers.sellList[0].constraintLayoutColor, offers.sellList[2].constraintLayoutColor)
        assertEquals(true, offers.sellList[0].constraintLayoutColor != offers.sellList[1].constraintLayoutColor)
        // The single bid gives a single buy row.
        assertEquals(1, offers.buyList.size)
        assertEquals("loading", shown[1])
    }

    @Test
    fun `a stock's quote is shown with its symbol, the notation's currency, its change in percent, and the book filled on both sides`() {
        // A stock, with a book filled on both sides.
        answer("stock")
        header.loadHeaderForIsin("FR0000120271")

        // The loader is hidden before the quote is shown.
        assertEquals("loaded", shown[0])
        val quote = shown[1] as HeaderInformationViewModel
        // For a stock, the notation's EUR is taken, not the fund's or the debt's currency.
        assertEquals("TOTALENERGIES" to "EUR", quote.name to quote.currency)
        // In French format, price 58.2 at three decimals gives 58,200 €, and a relative change of
        // 0.0125 gives + 1,25 %. The bid of 58.18 and the ask of 58.22 also keep three decimals.
        assertEquals(listOf("58,200 €", "+ 1,25 %", "58,180", "58,220"), listOf(quote.price, quote.percent, quote.bid, quote.ask))
        // Loading by ISIN sends only codeIsin.
        assertEquals("""{"codeIsin":"FR0000120271"}""", bank.takeRequest().body.readUtf8())
    }

    @Test
    fun `the place is asked unless it is 991, a fund takes the fund's currency, a one-sided book keeps the loader, a failure is silent for the account`() {
        // An account whose place has internal id PAR, expected as place in the request.
        mask.accountStatement = place("PAR")
        // A fund whose book has no asks.
        answer("Fund", "[]")
        header.loadHeaderForSelectedAccount()
        // A fund takes USD from the fund data, and the one-sided book leaves no "loaded" entry.
        assertEquals("USD", (shown.single() as HeaderInformationViewModel).currency)
        assertEquals("""{"codeIsin":"FR0000120271","place":"PAR"}""", bank.takeRequest().body.readUtf8())

        // With place 991, the request is expected to leave place out.
        mask.accountStatement = place("991")
        // The failing account load is expected to record nothing.
        bank.enqueue(MockResponse().setResponseCode(500))
        header.loadHeaderForSelectedAccount()
        assertEquals("""{"codeIsin":"FR0000120271"}""", bank.takeRequest().body.readUtf8())
        bank.enqueue(MockResponse().setResponseCode(500))
        // The failing ISIN load is expected to record only "loading".
        header.loadHeaderForIsin("FR0000120271")
        assertEquals("loading", shown.last())
        // Only the fund quote and that "loading" were recorded.
        assertEquals(2, shown.size)
    }
}
