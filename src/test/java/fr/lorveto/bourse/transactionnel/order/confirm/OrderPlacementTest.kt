/*
 * Runs a stock order in two HTTP steps against a MockWebServer. The summary repository from
 * OrderSummaryProvider posts the validation to WS_ORDERVALIDATE_TITRES. OrderConfirmInteractor
 * then builds its request from that validated summary and posts it to WS_ORDERCONFIRM_TITRES. Both
 * repositories share `cache` and the data source factory, so confirmation only sends after
 * validate() has run in the same test instance. The OrderMaskData's asset type also decides
 * whether confirmation is attempted. Outcomes reach `shown` through the confirm view, the
 * ErrorInteractor and the DismissInteractor.
 */
package fr.lorveto.bourse.transactionnel.order.confirm

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmPresenter
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmView
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmViewModel
import fr.lorveto.bourse.transactionnel.order.confirm.interactor.OrderConfirmInteractor
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.BuySecuritiesConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.FundsConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.SellSecuritiesConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.validate.summary.OrderSummaryProvider
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.*
import fr.lorveto.comptes.interactors.AccountsInteractor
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
import fr.lorveto.shared.untouched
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

/** A stock order validated by the bank (its summary kept in cache), then confirmed from that summary, through the app's provider and module over HTTP. */
@RunWith(RobolectricTestRunner::class)
class OrderPlacementTest {

    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * A second CacheManager, separate from the factory's, shared by the summary repository and the
     * confirmation repository; the validated summary passes from one step to the other through it.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * STOCK makes confirmation go ahead. The second test switches to NOTHING to show that no
     * request is sent.
     */
    private val mask = OrderMaskData().apply { securityCode = "FR0000120271"; orderTypePossibility = AssetType.STOCK }
    /**
     * The two endpoints map to separate paths on the mock server, one for validation and one for
     * confirmation.
     */
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply {
            endpoints = mapOf(ServiceEndpoint.WS_ORDERVALIDATE_TITRES to VersioningUrl(bank.url("/order/validate").toString()),
                ServiceEndpoint.WS_ORDERCONFIRM_TITRES to VersioningUrl(bank.url("/order/confirm").toString()))
        },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            // The fingerprint step always answers Retry.
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * The reporter discards every log.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * One LocalDateWrapper is shared by the securities, funds and bonds request builders. The
     * repository is given the shared cache so that the confirmation can find the summary.
     */
    private val summaries = OrderSummaryProvider().run {
        val dates = LocalDateWrapper()
        createOrderSummaryRepository(factory, cache, reporter, SecuritiesRequestBuilder(dates), FundsRequestBuilder(dates), BondsRequestBuilder(dates),
            LimitOrderSummaryTransformer(createLocalDateTransformer()), FundOrderSummaryTransformer(createLocalDateTransformer(), createLocalDateTimeTransformer()),
            OrderSummaryTransformer(createLocalDateTransformer()), ErrorMessageRepository())
    }
    /**
     * Only confirmations are recorded; the selected account callback is ignored.
     */
    private val view = object : OrderConfirmView {
        override fun showConfirmation(orderConfirmation: OrderConfirmViewModel) { shown += orderConfirmation }
        override fun showSelectedAccount(accountId: String, accountName: String) = Unit
    }
    /**
     * The confirmation repository receives `summaries`, so it reads the summary that validate()
     * left rather than calling the validation endpoint itself.
     */
    private val confirmation = OrderConfirmInteractor(
        OrderConfirmModule(view).createRepository(factory, cache, reporter, summaries, BuySecuritiesConfirmBuilder(), FundsConfirmBuilder(),
            SellSecuritiesConfirmBuilder(), OrderSummaryProvider().createLocalDateTimeTransformer(), ErrorMessageRepository()),
        OrderConfirmPresenter(view, DateFormatter(), resources), mask,
        untouched(AccountsInteractor::class.java),
        ErrorInteractor(ErrorPresenter(object : ErrorView {
            override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
            override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
        }, resources)),
        DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } }))
    )

    private fun validate() = summaries.validateSecurities(SummaryRequest.SecuritiesRequest(
        CommonOrderSummaryRequest("ISIN", "025", "PEA", "00087654321", "EUR", "EUR", "BUY", "Titre", BigDecimal("1455.005"), BigDecimal(25),
            "PAR", "FR0000120271", null, "Actions", "00012345678", "", "Achat", "Comptant", "EUR", false, null, "S"),
        BondsAndSecuritiesCommonRequest("LIM", null, BigDecimal("58.2"), "JOUR", LocalDate.of(2024, 12, 12))
    ))

    /**
     * A validated securities summary with limit price 58.2, quantity 25 and no alerts; later tests
     * reuse it to seed the cache.
     */
    private val summaryAnswer = """{"securityName": "TOTALENERGIES", "securityCode": "FR0000120271",
        "securityAccountNumber": "00012345678", "orderNature": "Achat", "orderNatureCode": "BUY", "orderType": "LIM",
        "orderTypeLabel": "A cours limité", "orderDate": 1733997600, "currency": "EUR", "currencyCode": "978", "quantity": 25,
        "stockexchangeName": "Euronext Paris", "securityClass": "Actions", "market": "Comptant", "cashAccountNumber": "00087654321",
        "estimatedGrossAmount": 1455, "estimatedFees": 4.5, "estimatedGlobalNetAmount": 1459.5, "limitPrice": 58.2, "checkWarrantId": false,
        "feesEstimation": {"retrocessionLabel2": "NA", "securityFeesLabel": "ND", "serviceFeesLabel": "x", "securityFeesDetails": [],
        "serviceFeesDetails": []}, "ovaDisclaimers": [], "appropriatenessUnusualOrder": [],
        "appropriatenessWarning": {"appropriatenessDetails": [], "appropriatenessLinkDetails": []}, "errorMessage": []}"""

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the validated summary is what the confirmation sends, and the confirmed order is shown as a buy`() {
        bank.enqueue(MockResponse().setBody(summaryAnswer))
        // A successful validation is expected to yield a Securities summary; any other result
        // fails the cast.
        val summary = (validate() as ValidationResult.Success).entity as InstrumentSummary.Securities
        assertEquals(BigDecimal("58.2"), summary.limitPrice)
        val validation = NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())
        // Reads the validation request back to check the rounded amount and the order type.
        assertEquals("1455.01" to "LIM", validation["quantityAmount"].asText() to validation["orderType"].asText())

        // The confirmation answer carries one OCO order whose reference, BO555, is expected on
        // screen.
        bank.enqueue(MockResponse().setBody("""{"orderNatureLabel": "Achat", "listOcoOrders": [{"orderDate": 1733997600000,
            "orderReference": "BO555"}], "errorMessage": []}"""))
        confirmation.confirmOrder()
        // single() requires the confirmation model to be the only entry, with no alert or dismiss.
        val confirmed = shown.single() as OrderConfirmViewModel
        // The buy nature gives the buy title and OrderSide.BUY, and the reference comes from the
        // first listOcoOrders entry.
        assertEquals(Triple(resources.getString(R.string.transactionnel_bourse_achat), "BO555", OrderSide.BUY),
            Triple(confirmed.title, confirmed.reference, confirmed.orderType))
        val sent = NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())
        // These fields equal the validated summary's values, which shows the confirmation is built
        // from the cached summary.
        assertEquals(listOf("FR0000120271", "25", "00087654321"), listOf("securityCode", "quantity", "cashAccountNumber").map { sent[it].asText() })
    }

    @Test
    fun `without a validated summary nothing is sent, a refused confirmation shows only its alert`() {
        // Nothing has been validated in this instance, so confirmation is expected to dismiss
        // without a request.
        confirmation.confirmOrder()
        // With the asset type NOTHING, confirmation dismisses without a request even though a
        // summary may exist.
        mask.orderTypePossibility = AssetType.NOTHING
        confirmation.confirmOrder()
        // Neither call reached the server.
        assertEquals(0, bank.requestCount)
        mask.orderTypePossibility = AssetType.STOCK
        bank.enqueue(MockResponse().setBody(summaryAnswer))
        // Validation stores the summary so that the next confirmation can send.
        validate()
        // The refused confirmation has no nature label, no OCO orders and a severity 2 alert.
        bank.enqueue(MockResponse().setBody("""{"orderNatureLabel": null, "listOcoOrders": [], "errorMessage": [
            {"severity": "2", "code": "OC2", "label": "Marché fermé"}]}"""))
        confirmation.confirmOrder()
        // Two dismisses from the first two calls, then only the blocking alert: no confirmation
        // model is shown.
        assertEquals(listOf("dismissed", "dismissed", "blocking OC2"), shown)
    }
}
