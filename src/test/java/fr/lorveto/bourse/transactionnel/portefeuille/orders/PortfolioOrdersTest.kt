/*
 * Drives PortfolioOrdersInteractor against a MockWebServer, with the orders repository from
 * PortfolioOrdersModule, a real OrderListPresenter, and alert, dismissal and empty-list presenters
 * whose views all append to one ordered list. displayOrders looks up the selected account through
 * AccountsInteractor and posts its account number. It then lists the orders, shows a warning
 * before them, shows a blocking alert or shows the empty-list message; with no usable account it
 * dismisses without calling the server. OrderActionsDelegate turns row actions into interactor
 * calls that record the order in the shared selection or in CancelOrderForm and switch the view.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyOrderListInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderActionsDelegate
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderListPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.interactor.PortfolioOrdersInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.*
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.account.*
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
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

/** The order list of the selected securities account, and its two row actions, through the module's repository over HTTP. */
@RunWith(RobolectricTestRunner::class)
class PortfolioOrdersTest {

    /**
     * Serves the queued answers in order; stop shuts it down after each test.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Records every view, alert, dismiss and empty-list output in call order; the order list goes
     * in as one entry.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Each method records a label: showLoading is logged as the cancellation screen and showError
     * as the detail screen, which is how the first test tells the two row actions apart.
     */
    private val view = object : PortfolioOrdersView {
        override fun showLoading() { shown += "cancellation screen" }
        override fun showOrders(orders: List<OrderViewModel>) { shown.add(orders) }
        override fun showError() { shown += "detail screen" }
    }
    /**
     * Builds the one account T-0001; rib is the account number the request sends, and null gives
     * an account without one.
     */
    private fun account(rib: String?) = RawAccount("T-0001", 70, BigDecimal.ZERO, BigDecimal.ZERO, null, "PEA", null, "N1",
        AccountOwner("A", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)), Indicator(false, false, false, true, false, false),
        Family(4, "Titres"), false, 0, emptyList(), true, false, null, null, rib, estimatedBalance = BigDecimal.ZERO)
    /**
     * A var, so the second test can swap in an account without a number between calls.
     */
    private var accounts = listOf(account("00012345678"))
    private val selection = PortfolioInMemoryRepository().apply { accountId = "T-0001" }
    /**
     * Filled by showOrderDetails and checked in the first test.
     */
    private val form = CancelOrderForm()
    /**
     * Wiring order: accounts, the orders repository from PortfolioOrdersModule, the list
     * presenter, the selection, then the dismiss, error and empty-list interactors and the cancel
     * form.
     */
    private val interactor = PortfolioOrdersInteractor(
        object : AccountsInteractor(object : AccountRepository {
            // Reads the test's accounts field on each access, so a reassignment takes effect on
            // the next call.
            override val accounts get() = this@PortfolioOrdersTest.accounts
            override fun clear() = Unit
        }, sessionOf(ProfileType.PART), untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
            untouched(ConnectionIdsRepository::class.java)) { override fun hasAggregation() = false },
        PortfolioOrdersModule(view).createOrdersRepository(DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_ORDRES_TITRES to VersioningUrl(bank.url("/orders").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // Fingerprint checks answer Retry and WAF errors are ignored.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
            CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                // Log calls are discarded.
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, OrderStatusBuilder(), ErrorMessageRepository()),
        OrderListPresenter(view, resources, DateFormatter()), selection,
        DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } })),
        ErrorInteractor(ErrorPresenter(object : ErrorView {
            // Alerts are recorded by code, as warning or blocking.
            override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
            override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
        }, resources)),
        EmptyOrderListInteractor(EmptyOrderListPresenter(object : MessageView { override fun showMessage(message: String) { shown += "no order" } }, resources)),
        form
    )

    /**
     * Queues one orders answer; orders and errors are spliced raw into contentList and
     * errorMessage, so an empty string gives an empty list.
     */
    private fun answer(orders: String, errors: String = "") = bank.enqueue(MockResponse().setBody("""{"contentList": [$orders], "errorMessage": [$errors]}"""))
    /**
     * One cancellable order with status code AEX and reference BO123 of type BOURSE; the first
     * test shows its orderStatusLabel is not what gets displayed.
     */
    private val order = """{"securityName": "TOTALENERGIES", "securityCode": "FR0000120271", "orderStatus": "AEX", "orderStatusLabel": "x",
        "orderDateTransmission": 1733997600000, "orderNatureLabel": "Achat", "quantity": 25.000, "orderReference": "BO123",
        "orderReferenceType": "BOURSE", "cancellable": true}"""

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the orders are listed after the warning, a row opens its detail and its cancel button the cancellation`() {
        // Severity 3 makes W3 a warning, which does not block the list.
        answer(order, """{"severity": "3", "code": "W3", "label": "Retard"}""")
        interactor.displayOrders()

        // The list is the second output, after the warning.
        val row = (shown[1] as List<*>).single() as OrderViewModel
        assertEquals("warning W3", shown[0])
        // AEX maps to WAITING_EXECUTION, and the quantity 25.000 is shown without decimals as 25.
        assertEquals(OrderStatus.WAITING_EXECUTION to "25", row.status to row.quantity)
        // The nature is prefixed from resources, and the status label is derived from the status,
        // not taken from the answer's x.
        assertEquals("Nature : Achat" to "En attente d'exécution", row.nature to row.statusLabel)
        // Only securityAccountNumber is checked in the request body.
        assertEquals("00012345678", NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())["securityAccountNumber"].asText())

        val actions = OrderActionsDelegate(interactor)
        // Stores BO123 as the selected order reference; the view records its detail-screen label.
        actions.showCancellationDetails("BO123", "BOURSE")
        assertEquals("BO123", selection.selectedOrderReference)
        // Copies the reference into the form's reference and its type into comment; the view
        // records its cancellation-screen label.
        actions.showOrderDetails("BO123", "BOURSE")
        assertEquals("BO123" to "BOURSE", form.reference to form.comment)
        // drop(2) skips the warning and the list.
        assertEquals(listOf("detail screen", "cancellation screen"), shown.drop(2))
    }

    @Test
    fun `no order is its own message, a blocking alert lists nothing, an account without number or unknown asks nothing`() {
        // An empty list shows the empty-list message alone, with no dismissal.
        answer("")
        interactor.displayOrders()
        // A blocking alert takes the place of the list; nothing else is recorded for this call.
        answer(order, """{"severity": "1", "code": "B1", "label": "x"}""")
        interactor.displayOrders()
        // An account without a number is dismissed without a request.
        accounts = listOf(account(null))
        interactor.displayOrders()
        // An id matching no account is also dismissed without a request.
        selection.accountId = "X-9"
        interactor.displayOrders()
        assertEquals(listOf("no order", "blocking B1", "dismissed", "dismissed"), shown)
        // Only the first two calls reach the server.
        assertEquals(2, bank.requestCount)
    }
}
