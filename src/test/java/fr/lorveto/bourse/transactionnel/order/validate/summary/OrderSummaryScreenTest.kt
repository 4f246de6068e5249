/*
 * Assembles OrderSummaryInteractor from end to end. The three request builders read the form's
 * OrderMaskData, OrderMaskInput and OrderMaskValues, and the repository posts to a local
 * MockWebServer. The presenter, with its stock, fund and bond summary builders, writes into a
 * recording OrderSummaryView, while ErrorInteractor and DismissInteractor record alerts and
 * dismissals in the same `shown` list. Each test may enqueue a JSON answer, calls loadSummary,
 * then reads back the request body, the ordered view calls and mask.closed. JUnit 4 builds a fresh
 * instance for each test, so mask changes made in one test do not carry over to another.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.domain.*
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.transformer.OrderNatureTransformer
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.OrderSummaryInteractor
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.*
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
import fr.lorveto.shared.error.ErrorDisplayModel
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
import org.threeten.bp.LocalDate

/** The order summary screen: the order typed in the form is sent for validation (provider's repository over HTTP) and the answer shown. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryScreenTest {

    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * Builds one negotiation place with a LIM order type and a DAY validity. `selected` fills the
     * last-but-one argument, and a summary needs a selected place (see the third test).
     */
    private fun place(selected: Boolean) = NegotiationPlace("025", "PAR", "Euronext Paris", "EUR", BigDecimal("58.2"), BigDecimal.ONE, true,
        BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, listOf(OrderType("LIM", "A cours limité", true, true)),
        listOf(Validity(1733997600000L, "DAY", "Jour", true, true)), selected, null)
    /**
     * The single cash availability supplies the cash account number sent in the request.
     * orderTypePossibility STOCK routes the request through the securities request builder.
     */
    private val mask = OrderMaskData().apply {
        accountStatement = AccountStatement(AccountStatementInformation("00012345678", "PEA", "PEA", true, listOf(Availability("00087654321",
            "Espèces", "EUR", BigDecimal(900), BigDecimal.ZERO, BigDecimal(900), BigDecimal(850), BigDecimal.ZERO, true))), listOf(place(true)))
        currency = "EUR"; priceOfOrder = BigDecimal("58.2"); limitUnitType = "EUR"; unitType = "Titre"; securityCode = "FR0000120271"
        orderReference = ""; market = "Comptant"; securityClass = "Actions"; orderTypePossibility = AssetType.STOCK
    }
    private val input = OrderMaskInput().apply { securityCode = "FR0000120271"; orderDirection = OrderSide.BUY }
    /**
     * amountMin holds the quantity, 25, and step holds the order price, 58.2, so the amount sent
     * is 25 × 58.2 = 1455.
     */
    private val values = OrderMaskValues().apply { amountMin = BigDecimal(25); step = BigDecimal("58.2"); startDate = LocalDate.of(2024, 12, 12) }
    private val summary = OrderSummaryProvider().run {
        val dates = LocalDateWrapper()
        val formatter = DateFormatter()
        val natures = OrderNatureTransformer(resources)
        OrderSummaryInteractor(createOrderSummaryRepository(DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_ORDERVALIDATE_TITRES to VersioningUrl(bank.url("/order/validate").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // The fingerprint interactor always answers Retry.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }, CacheManager(SimpleArrayMap(), 60_000L),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, SecuritiesRequestBuilder(dates), FundsRequestBuilder(dates), BondsRequestBuilder(dates), LimitOrderSummaryTransformer(createLocalDateTransformer()),
            FundOrderSummaryTransformer(createLocalDateTransformer(), createLocalDateTimeTransformer()), OrderSummaryTransformer(createLocalDateTransformer()),
            ErrorMessageRepository()),
            mask, OrderSummaryPresenter(object : OrderSummaryView {
                override fun showAppropriate() { shown += "appropriate" }
                override fun showFees(fees: OrderSummaryFeesViewModel) { shown += "fees" }
                override fun showOrderSummary(orderSummary: OrderSummaryViewModel) { shown += orderSummary }
                override fun showNotAppropriate() { shown += "not appropriate" }
                override fun showDisclaimers(viewModel: OrderSummaryDisclaimersViewModel) { shown += viewModel }
            }, StockOrderSummaryBuilder(formatter, resources, natures, AccountNumberMasker()), FundOrderSummaryBuilder(formatter, resources, natures,
                AccountNumberMasker()), OrderSummaryBuilder(formatter, resources, natures, AccountNumberMasker()), OrderSummaryFeesViewModelBuilder(resources),
                DisclaimersBuilder()),
            OrderSummarySecurityRequestBuilder(mask, input, values), OrderSummaryFundsRequestBuilder(mask, input, values),
            OrderSummaryBondsRequestBuilder(mask, input, values),
            ErrorInteractor(ErrorPresenter(object : ErrorView {
                // Warnings and blocking alerts are recorded with their code, so the assertions can
                // tell which answer error produced them.
                override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
                override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
            }, resources)),
            DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } })))
    }

    /**
     * `errors` and `unusual` are inserted raw into the JSON arrays, so they must be valid array
     * elements. Empty strings give empty arrays.
     */
    private fun answer(errors: String, unusual: String = "") = bank.enqueue(MockResponse().setBody("""{"securityName": "TOTALENERGIES",
        "securityCode": "FR0000120271", "securityAccountNumber": "00012345678", "orderNature": "Achat", "orderNatureCode": "BUY", "orderType": "LIM",
        "orderTypeLabel": "A cours limité", "orderDate": 1733997600, "currency": "EUR", "currencyCode": "EUR", "quantity": 25,
        "stockexchangeName": "EURONEXT PARIS", "securityClass": "ACTIONS", "market": "Comptant", "cashAccountNumber": "00087654321",
        "estimatedGrossAmount": 1455, "estimatedFees": 4.5, "estimatedGlobalNetAmount": 1459.5, "limitPrice": 58.2,
        "feesEstimation": {"retrocessionLabel2": "NA", "securityFeesLabel": "ND", "serviceFeesLabel": "x", "securityFeesDetails": [],
        "serviceFeesDetails": []}, "ovaDisclaimers": [{"disClaimerText": "Ordre hors séance"}], "appropriatenessUnusualOrder": [$unusual],
        "appropriatenessWarning": {"appropriatenessDetails": [], "appropriatenessLinkDetails": []}, "errorMessage": [$errors]}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the typed order is sent at the order price and its summary, fees and notices are shown after the warning`() {
        // Severity "3" is expected to produce a warning. The unusual-order entry is added so that
        // the appropriateness path is also taken.
        answer("""{"severity": "3", "code": "W3", "label": "Hors séance"}""", "\"Montant inhabituel\"")
        summary.loadSummary()

        // takeRequest returns the one validation request, whose body is parsed as JSON.
        val sent = NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())
        // stockexchangeId "025" comes from the selected place, the cash account from the
        // availability, BUY from the input's direction and 1455 from 25 × 58.2.
        assertEquals(listOf("1455", "25", "00087654321", "BUY", "025", "FR0000120271"),
            listOf("quantityAmount", "quantity", "cashAccountNumber", "orderNatureCode", "stockexchangeId", "securityCode").map { sent[it].asText() })
        // The warning comes first but does not stop the flow: the summary, fees and disclaimers
        // still follow, in that order.
        assertEquals("warning W3", shown[0])
        assertEquals("TOTALENERGIES", (shown[1] as OrderSummaryViewModel).securityName)
        assertEquals("fees", shown[2])
        // The single disclaimer's text reaches the view model unchanged.
        assertEquals("Ordre hors séance", (shown[3] as OrderSummaryDisclaimersViewModel).disclaimers)
        // A load that succeeds sets mask.closed, while a blocking answer leaves it false (last
        // test).
        assertEquals(true, mask.closed)
    }

    @Test
    fun `a fund purchase is sent as a subscription`() {
        // Switching to FUND routes the request through the funds builder, which sends a BUY as
        // "SUB".
        mask.orderTypePossibility = AssetType.FUND
        answer("")
        summary.loadSummary()
        assertEquals("SUB", NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())["orderNatureCode"].asText())
    }

    @Test
    fun `an order without a chosen place or an unknown kind asks nothing, a blocking alert shows only the alert`() {
        // With no selected place, loadSummary only dismisses.
        mask.accountStatement.negotiationPlaces = listOf(place(false))
        summary.loadSummary()
        mask.accountStatement.negotiationPlaces = listOf(place(true))
        // AssetType.NOTHING matches none of the three request builders, so the call again only
        // dismisses.
        mask.orderTypePossibility = AssetType.NOTHING
        summary.loadSummary()
        // Neither of the two calls above reached the server.
        assertEquals(0, bank.requestCount)
        mask.orderTypePossibility = AssetType.STOCK
        // Severity "1" is treated as blocking.
        answer("""{"severity": "1", "code": "B1", "label": "Solde insuffisant"}""")
        summary.loadSummary()
        // A blocking alert replaces the summary, fees and disclaimers entirely; only the two
        // earlier dismissals precede it.
        assertEquals(listOf("dismissed", "dismissed", "blocking B1"), shown)
        assertEquals(false, mask.closed)
    }
}
