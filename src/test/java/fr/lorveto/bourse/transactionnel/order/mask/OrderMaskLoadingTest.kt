/*
 * Checks loading an order form from a mock bank for a sell of one security. It covers the JSON
 * sent in the request and how documents, warnings, blocking alerts and failures come out. It also
 * covers how the stored form feeds the account choice. loadOrderMask goes through the module's
 * repository to the server. A non-null form is then stored into an OrderMaskData by
 * OrderMaskHandlerInteractor, and SelectAccountInteractor reads that data. Error, dismiss and
 * account views all append to one list, so their calls are asserted together, in order.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHandlerInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskRequestInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.SelectAccountInteractor
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListItem
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountStatementPresenter
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskModule
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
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
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.MaskHeaderView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.NegotiationPlaceView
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

/** The order form of a security: loaded from the bank through the module's repository over HTTP, kept for the next steps, its accounts offered. */
@RunWith(RobolectricTestRunner::class)
class OrderMaskLoadingTest {

    /**
     * Mock bank; each test queues its answers before the call that takes them.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Record of the error, dismiss and account-view calls, in call order.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Points the order-mask endpoint at the mock server. Its server is the mock environment, whose
     * base URL the tests expect in place of the static-resources marker.
     */
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_ORDERMASK_TITRES to VersioningUrl(bank.url("/order/mask").toString())) },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            // Fingerprint checks always answer Retry.
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
            // WAF errors are dropped and not recorded.
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * Shared with the interactors. The SELL direction is expected in the request as orderNature
     * SEL, and picking an account is expected to write its number into note.
     */
    private val input = OrderMaskInput().apply { securityCode = "FR0000120271"; orderDirection = OrderSide.SELL }
    /**
     * Warnings, blocking alerts and dismissals are recorded with their codes, so the failure test
     * can check all three in order.
     */
    private val loading = OrderMaskRequestInteractor(
        OrderMaskModule(untouched(MaskHeaderView::class.java), untouched(NegotiationPlaceView::class.java)).provideOrderMaskTitresRepository(factory, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            // Logging is discarded.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, ErrorMessageRepository()), input,
        ErrorInteractor(ErrorPresenter(object : ErrorView {
            override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
            override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
        }, resources)),
        DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } }))
    )

    /**
     * One account with one cash account and one default place quoted at 58.2. The buying power of
     * 850 differs from the 900 of cash and authorization, and 25 of 30 securities are sellable.
     * The listed rows therefore show which field each value comes from.
     */
    private fun account(number: String, default: Boolean) = """{"securityAccountNumber": "$number", "securityAccountName": "PEA $number",
        "securityAccountType": "PEA", "defaultSecurityAccount": $default, "siiCashAccounts": [{"cashAccountNumber": "C$number",
        "cashAccountName": "Espèces", "cashAccountCurrency": "EUR", "cashAmountAvailable": 900, "cashMovements": 0, "accountAuthorization": 900,
        "buyingPower": 850, "openOrders": 50, "defaultCashAccount": true}], "siiStockExchanges": [{"stockExchangeId": "025",
        "internalStockExchangeId": "PAR", "stockExchangeName": "Euronext Paris", "currency": "EUR", "quotation": 58.2, "exchangeRate": 1,
        "defaultStockExchange": true, "securityQuantity": 30, "securityQuantitySellPossible": 25, "securityQuantityBlocked": 5,
        "openSellOrdersQuantity": 0, "siiOrderTypes": [{"orderType": "LIM", "orderTypeLabel": "Limite", "defaultOrderType": true}],
        "siiExpirations": [{"expirationDate": 1733997600000, "expirationType": "JOUR", "expirationTypeLabel": "Jour", "defaultValidity": true}]}]}"""

    /**
     * Queues a form with two accounts (the second one is the default), one disclaimer and all
     * three documents. errors is spliced into errorMessage, and headers such as Set-Cookie are
     * added to the response.
     */
    private fun answer(errors: String = "", vararg headers: String) = bank.enqueue(MockResponse().apply { headers.forEach { addHeader(it) } }
        .setBody("""{"securityCode": "FR0000120271", "orderMaskType": "S", "unitType": "Titre", "limitUnitType": "EUR", "numberOfDecimals": 3,
        "securityClass": "Actions", "market": "Comptant", "warrantId": false, "showConventionCIF": true,
        "conventionCIFUrl": "@_static_resources_context_@/cif.pdf", "fundDici": true, "fundDiciDocId": "https://docs.example/dici.pdf",
        "docPRIIPS": "certificat_warrant", "siiSecurityAccounts": [${account("00011111111", false)}, ${account("00022222222", true)}],
        "ovaDisclaimers": [{"disClaimerId": "D1", "disClaimerText": "Ordre risqué"}], "errorMessage": [$errors]}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the accounts of the loaded form are offered with their cash and sellable quantity, and picking one is kept for the next load`() {
        answer()
        // Loads for the default account; the !! fails the test if no form comes back.
        val mask = loading.loadOrderMask("00022222222")!!
        // Stores the form, so the account interactor reads the same data.
        val kept = OrderMaskData().also { OrderMaskHandlerInteractor(it).storeOrderMask(mask, mask.findBlockingStatement()!!) }
        // The account view records a listing as one list entry and the empty state as "closed".
        val choice = SelectAccountInteractor(kept, input, AccountStatementPresenter(object : AccountListView {
            override fun showAccounts(accounts: List<AccountListItem>) { shown.add(accounts) }
            override fun showEmptyState() { shown += "closed" }
        }, resources, AccountNumberMasker()))
        // Lists the accounts in answer order, so the non-default one comes first.
        choice.loadAccounts()
        // Picks the first account. The test expects the empty state to follow, and the number to
        // be kept in input.note.
        choice.selectAccount("00011111111")

        val rows = (shown[0] as List<*>).map { it as AccountListItem.AccountWithPreviewViewModel }
        assertEquals(listOf("00011111111", "00022222222"), rows.map { it.accountStatementInformationViewModel.unsanitizedAccountNumber })
        // Cash shows the buying power of 850, not the 900 available. Quantity shows the 25
        // sellable, not the 30 held.
        assertEquals("850 €" to "25", rows[0].cashAvailable to rows[0].quantityAvailable)
        assertEquals("closed", shown[1])
        assertEquals("00011111111", input.note)
    }

    @Test
    fun `the form is asked for the account and side, its documents are resolved, and the default account's place is kept`() {
        answer("", "Set-Cookie: session=abc; Path=/")
        val mask = loading.loadOrderMask("00022222222")!!
        // The request carries the security code, its type ISI, the side as SEL, the account
        // number, and ipoSwitchISIN set to false.
        assertEquals("""{"ipoSwitchISIN":false,"securityCode":"FR0000120271","securityCodeType":"ISI","orderNature":"SEL","securityAccountNumber":"00022222222"}""",
            bank.takeRequest().body.readUtf8())
        // The marker in the CIF link is replaced by the mock environment's base URL.
        assertEquals(factory.server.buildBaseUrl() + "cif.pdf", mask.cifConventionUrl)
        // The DICI keeps the session cookie from Set-Cookie, stripped of its Path attribute.
        assertEquals(listOf("session=abc"), mask.diciConvention!!.cookies)
        // The PRIIPS link is expected to end with the security code.
        assertEquals("https://www.kidforpriips.com/fra/FR0000120271", mask.priipsConventionUrl)

        val kept = OrderMaskData()
        // Storing keeps the default account, which is not the first one listed.
        OrderMaskHandlerInteractor(kept).storeOrderMask(mask, mask.findBlockingStatement()!!)
        assertEquals("00022222222", kept.accountStatement.accountStatementInformation.securityAccountNumber)
        // A stock, priced at the default place's quotation of 58.2, with the form's 3 decimals.
        assertEquals(Triple(AssetType.STOCK, BigDecimal("58.2"), 3), Triple(kept.orderTypePossibility, kept.priceOfOrder, kept.decimalPlaces))
        // Disclaimer texts are kept, not their ids.
        assertEquals(listOf("Ordre risqué"), kept.messageDisclaimers)
    }

    @Test
    fun `without an account the form is asked without one, a warning keeps the form, a blocking alert or a failure give none`() {
        // Severity 4 is a warning: the form still loads, and the warning is recorded with its
        // code.
        answer("""{"severity": "4", "code": "W4", "label": "Marché volatil"}""")
        assertEquals("FR0000120271", loading.loadOrderMask(null)?.securityCode)
        // Without an account number, the request must omit securityAccountNumber entirely.
        assertEquals(false, bank.takeRequest().body.readUtf8().contains("securityAccountNumber"))
        // Severity 1 blocks: loading yields null, and the blocking alert is recorded.
        answer("""{"severity": "1", "code": "B1", "label": "Valeur suspendue"}""")
        assertEquals(null, loading.loadOrderMask("00022222222"))
        // An HTTP 502 yields null and only a dismissal, with no error display.
        bank.enqueue(MockResponse().setResponseCode(502))
        assertEquals(null, loading.loadOrderMask("00022222222"))
        assertEquals(listOf("warning W4", "blocking B1", "dismissed"), shown)
    }
}
