/*
 * Drives the order-detail screen end to end: the module's createRepository posts to a
 * MockWebServer, OrderDetailInteractor reads the order to load from an in-memory portfolio
 * repository, and the presenter's builders turn the JSON answer into view models. Every view,
 * error and dismiss callback appends to one shared list, so assertions read the screen's calls by
 * position. Each test enqueues exactly the answers its loads consume, in the order they are made.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.*
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.*
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.interactors.OrderDetailInteractor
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
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One order of the portfolio shown in detail: the module's repository over HTTP, the interactor and the presenter's builders. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    /**
     * Stands in for the back end: bank.url below points the order-detail endpoint at it, and it
     * replies with enqueued responses first in, first out.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Records each view call in order, keeping view models as they are and turning error and
     * dismiss calls into short marker strings such as "blocking B1" or "dismissed".
     */
    private val shown = mutableListOf<Any>()
    /**
     * Each method only appends its argument, or "hidden" for hideDetails, so the tests check both
     * the order and the content of what the presenter shows.
     */
    private val view = object : OrderDetailView {
        override fun hideDetails() { shown += "hidden" }
        override fun showMyOrderLabel(orderMyOrderLabel: String) { shown += orderMyOrderLabel }
        override fun showFeatures(orderFeatures: PortfolioOrderDetailsViewModel) { shown += orderFeatures }
        override fun showHeader(header: PortfolioOrderDetailHeaderViewModel) { shown += header }
        override fun showStatus(orderDetail: PortfolioOrderDetailsViewModel) { shown += orderDetail }
        override fun showFees(orderDetails: OrderDetailsFeesViewModel) { shown += orderDetails }
    }
    /**
     * Holds the order the interactor loads, and both the expected request body and the values
     * handed to the cancellation form come from these two fields.
     */
    private val selection = PortfolioInMemoryRepository().apply { selectedOrderReference = "BO123"; selectedOrderReferenceType = "BOURSE" }
    /**
     * Starts empty, and the first test checks what reset writes into it.
     */
    private val form = CancelOrderForm()
    /**
     * Built inside the module so that its createDateTransformer, createDateTimeTransformer and
     * createRepository helpers can be reused, with real builders and formatters and only the views
     * and the network edge replaced.
     */
    private val interactor = PortfolioOrderDetailModule(view).run {
        // Requests go through the same factory as in the app, but the endpoint resolver sends
        // WS_ORDERDETAILS_TITRES to the mock server and the server is set to the mock environment;
        // the !! throws at construction if that environment is absent.
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_ORDERDETAILS_TITRES to VersioningUrl(bank.url("/order/detail").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // Answers any fingerprint wait with Retry and ignores state updates.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
        // Swallows all logging, so failures show up only through what the view list records.
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        // The date and date-time transformers come from the module, and the single DateFormatter
        // is shared by both detail builders below.
        val (date, dateTime, formatter) = Triple(createDateTransformer(), createDateTimeTransformer(), DateFormatter())
        // Arguments follow the constructor's order: repository, cancellation form, selection, the
        // type and status builders, the presenter, and then the error and dismiss interactors that
        // the second test watches.
        OrderDetailInteractor(
            createRepository(factory, CacheManager(SimpleArrayMap(), 1_000L), reporter, ErrorMessageRepository()), form, selection,
            OrderReferenceTypeBuilder(), OrderStatusBuilder(),
            OrderDetailPresenter(view, OrderHeaderBuilder(resources, OrderStatusLabelFormatter(resources), AccountNumberMasker()),
                OrderDetailBuilder(resources, dateTime, formatter, OrderDetailItemsBuilder(resources, date, OrderAmountFormatter2(),
                    StatusCurrencyFormatter(), OrderStatusLabels(resources), formatter)),
                OrderDetailViewModelBuilder(resources, date, dateTime, formatter), OrderSideLabelBuilder(resources),
                FeesSectionBuilder(FeesAmountBuilder(resources))),
            ErrorInteractor(ErrorPresenter(object : ErrorView {
                // Only the error code is recorded, prefixed by the kind of display, so the
                // assertions can tell a warning from a blocking alert without reading labels.
                override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
                override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
            }, resources)),
            DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } }))
        )
    }

    /**
     * Enqueues one order-detail answer in which only the status and the contents of errorMessage
     * vary; with the default empty errors the array is [], and the rest describes a 25-share limit
     * buy at 58.2 EUR with a single execution.
     */
    private fun answer(status: String, errors: String = "") = bank.enqueue(MockResponse().setBody("""{"orderStatus": "$status",
        "unitType": "Titre", "orderStatusLabel": "Exécuté", "securityName": "TOTALENERGIES", "securityCode": "FR0000120271",
        "securityAccountNumber": "00012345678", "orderNatureLabel": "Achat", "orderReference": "BO123", "recordDate": 1733997600000,
        "stockexchangeName": "Euronext Paris", "securityClassLabel": "Actions", "market": "Comptant", "quantity": 25,
        "quantityCurrency": "EUR", "orderChannel": "Internet", "cashAccountNumber": "00087654321", "orderType": "Limite",
        "limitPrice": 58.2, "limitCurrency": "EUR", "estimatedFees": 4.5, "estimatedFeesCurrency": "EUR",
        "estimatedGlobalNetAmount": 1459.5, "estimatedGlobalNetAmountCurrency": "EUR", "cancellable": true,
        "odeDetailsExecutedSingle": {"executedQuantity": 25, "executedCurrency": "EUR", "executionPrice": 58.2,
        "executionPriceCurrency": "EUR", "executionDate": 1733997600000},
        "feesEstimation": {"securityFeesDetails": []}, "errorMessage": [$errors]}"""))

    /**
     * Shuts the server down after each test so that its port and any queued answers do not carry
     * over.
     */
    @After
    fun stop() = bank.shutdown()

    @Test
    fun `an executed buy order is shown section by section, and leaving it hands its reference to the cancellation`() {
        // Status EXE with no error messages, so the full detail is expected to be shown.
        answer("EXE")
        interactor.loadOrderDetail()

        // The header is expected as the first call, carrying the security name and its ISIN code
        // from the answer.
        val header = shown[0] as PortfolioOrderDetailHeaderViewModel
        assertEquals("TOTALENERGIES" to "FR0000120271", header.title to header.codeIsin)
        // The second entry must equal the buyLabel resource for this buy order.
        assertEquals(resources.getString(R.string.buyLabel), shown[1])
        // The fifth entry is the fees model, whose cancellableOrder follows the answer's
        // cancellable flag.
        assertEquals(true, (shown[4] as OrderDetailsFeesViewModel).cancellableOrder)
        // The POST body must be exactly this compact JSON built from the selection; takeRequest
        // returns the request that the load made.
        assertEquals("""{"orderReference":"BO123","orderReferenceType":"BOURSE"}""", bank.takeRequest().body.readUtf8())

        // reset is expected to pass the selected reference to the cancellation form, with the
        // reference type put in its comment field, and to hide the details as its last view call.
        interactor.reset()
        assertEquals("BO123" to "BOURSE", form.reference to form.comment)
        assertEquals("hidden", shown.last())
    }

    @Test
    fun `a blocking alert shows no detail, an unknown status or a server failure only dismiss`() {
        // Severity "1" is expected to surface as a blocking alert and nothing else for this load.
        answer("AEX", """{"severity": "1", "code": "B1", "label": "Indisponible"}""")
        interactor.loadOrderDetail()
        // An unrecognised status with a severity "3" message is expected to give a warning
        // followed by a dismiss, and no detail sections.
        answer("ZZZ", """{"severity": "3", "code": "W3", "label": "Retard"}""")
        interactor.loadOrderDetail()
        // A 503 carries no body, and the load is expected to end in a dismiss only.
        bank.enqueue(MockResponse().setResponseCode(503))
        interactor.loadOrderDetail()
        // Exactly four entries show that no view model was shown in any of the three loads.
        assertEquals(listOf("blocking B1", "warning W3", "dismissed", "dismissed"), shown)
    }
}
