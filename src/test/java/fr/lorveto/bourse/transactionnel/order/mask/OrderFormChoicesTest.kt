/*
 * Checks the choices a loaded order form offers, using a MockWebServer that plays the bank. Each
 * test first calls load, which queues one form answer and fetches it with the request interactor.
 * load then stores the form into the shared OrderMaskData and presents the form's legal documents.
 * The place and order-type interactors then read and update that same stored data. Every fake view
 * appends a label or view model to one list, so each assertion compares the whole sequence of view
 * calls in order.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.NegotiationPlacePresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.CifViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.DiciViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsPresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.PriipsViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.selectionColor
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.MaskHeaderView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.NegotiationPlaceView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.NegotiationPlaceViewModel
import fr.lorveto.bourse.transactionnel.order.mask.interactor.LegalDocumentsInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.NegotiationPlaceInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHandlerInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskRequestInteractor
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskModule
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield.OrderTypePresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderTypeView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.OrderTypeViewModel
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderTypeInteractor
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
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

/** The order form once loaded from the bank: its places of negotiation (the default one chosen, another picked and its price taken), its order types, and its legal documents. */
@RunWith(RobolectricTestRunner::class)
class OrderFormChoicesTest {

    /**
     * Serves the queued form answers at /order/mask, which is the URL the factory's endpoint map
     * resolves for the order-mask service.
     */
    private val bank = MockWebServer()
    /**
     * Robolectric application resources, handed to the presenters that take them.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Record of what the fake views received, in call order. The assertions compare it whole, so
     * an extra or missing view call fails the test.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Points the order-mask service endpoint at the mock server. Its server is set to the mock
     * environment, and the document test expects that environment's base URL to replace the
     * static-resources marker in the CIF link.
     */
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_ORDERMASK_TITRES to VersioningUrl(bank.url("/order/mask").toString())) },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            // Fingerprint checks always answer Retry here.
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
            // WAF errors are dropped, so nothing from them reaches the record.
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * Loads the form for a buy of the security. Its error and dismiss views are not recorded in
     * this file.
     */
    private val loading = OrderMaskRequestInteractor(
        OrderMaskModule(untouched(MaskHeaderView::class.java), untouched(NegotiationPlaceView::class.java)).provideOrderMaskTitresRepository(
            factory, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                // Logging is discarded.
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, ErrorMessageRepository()),
        OrderMaskInput().apply { securityCode = "FR0000120271"; orderDirection = OrderSide.BUY },
        ErrorInteractor(ErrorPresenter(untouched(ErrorView::class.java), resources)),
        DismissInteractor(DismissPresenter(untouched(DismissView::class.java))))
    /**
     * Form state shared by load, places and orderTypes. load must run first in each test, because
     * both interactors read what storeOrderMask put here. Choosing a place also sets priceOfOrder
     * here.
     */
    private val kept = OrderMaskData()

    /**
     * Builds one exchange entry. id fills both exchange ids, and quotation goes in unquoted as a
     * JSON number. By default the entry offers a single Limite type marked as default. Of the 30
     * securities held, 25 are sellable and 5 are blocked.
     */
    private fun place(name: String, id: String, quotation: String, default: Boolean,
                      orderTypes: String = """{"orderType": "LIM", "orderTypeLabel": "Limite", "defaultOrderType": true}""") = """{"stockExchangeId": "$id",
        "internalStockExchangeId": "$id", "stockExchangeName": "$name", "currency": "EUR", "quotation": $quotation, "exchangeRate": 1,
        "defaultStockExchange": $default, "securityQuantity": 30, "securityQuantitySellPossible": 25, "securityQuantityBlocked": 5,
        "openSellOrdersQuantity": 0, "siiOrderTypes": [$orderTypes],
        "siiExpirations": [{"expirationDate": 1733997600000, "expirationType": "JOUR", "expirationTypeLabel": "Jour", "defaultValidity": true}]}"""

    /** The bank's order form for the account, with [places] and [documents], kept as the form keeps it. */
    private fun load(places: String, documents: String) {
        // The form answer sets a session cookie and holds one default account whose exchange list
        // is the given places. documents is spliced just before the accounts key, so a non-empty
        // value must end with a comma.
        bank.enqueue(MockResponse().addHeader("Set-Cookie: session=abc; Path=/").setBody("""{"securityCode": "FR0000120271",
            "orderMaskType": "S", "unitType": "Titre", "limitUnitType": "EUR", "numberOfDecimals": 3, "securityClass": "Actions",
            "market": "Comptant", "warrantId": false, $documents "siiSecurityAccounts": [{"securityAccountNumber": "00022222222",
            "securityAccountName": "PEA", "securityAccountType": "PEA", "defaultSecurityAccount": true, "siiCashAccounts": [{"cashAccountNumber":
            "C1", "cashAccountName": "Espèces", "cashAccountCurrency": "EUR", "cashAmountAvailable": 900, "cashMovements": 0,
            "accountAuthorization": 900, "buyingPower": 850, "openOrders": 50, "defaultCashAccount": true}], "siiStockExchanges": [$places]}],
            "ovaDisclaimers": [], "errorMessage": []}"""))
        // Asks for the form of the account in the answer; the !! fails the test if loading yields
        // null.
        val mask = loading.loadOrderMask("00022222222")!!
        // Stores the form with its blocking statement into kept, where the place and order-type
        // interactors read it next.
        OrderMaskHandlerInteractor(kept).storeOrderMask(mask, mask.findBlockingStatement()!!)
        // Presents the form's three document fields. Any document view model shown is recorded
        // before the place or type listings.
        LegalDocumentsInteractor(LegalDocumentsPresenter(object : LegalDocumentsView {
            override fun showPriips(priipsViewModel: PriipsViewModel) { shown += priipsViewModel }
            override fun showDici(diciViewModel: DiciViewModel) { shown += diciViewModel }
            override fun showPdf(cifViewModel: CifViewModel) { shown += cifViewModel }
        })).presentLegalDocuments(mask.cifConventionUrl, mask.diciConvention, mask.priipsConventionUrl)
    }

    /**
     * Records a place listing as one comma-joined string, marking a place chosen when its card
     * drawable equals selectionColor(true). For example, two places with the second chosen give
     * "Xetra, Euronext Paris (chosen)". hideNegotiationPlaces is recorded as "no place".
     */
    private val places = NegotiationPlaceInteractor(NegotiationPlacePresenter(object : NegotiationPlaceView {
        override fun hideNegotiationPlaces() { shown += "no place" }
        override fun showNegotiationPlaces(negotiationPlaces: List<NegotiationPlaceViewModel>) {
            shown += negotiationPlaces.joinToString { it.label + if (it.cardViewDrawable == selectionColor(true)) " (chosen)" else "" }
        }
    }), kept)

    /**
     * Only the overridden view methods are recorded; every other OrderTypeView call goes to the
     * untouched delegate. The names are mapped as they stand: showOrderTypeError is recorded as
     * "threshold only", enableOrderType as "limit only", hideLimitFields as "no price", and a
     * dismiss hide as "technical error".
     */
    private val orderTypes = OrderTypeInteractor(kept, OrderMaskValues(), OrderTypePresenter(object : OrderTypeView by untouched(OrderTypeView::class.java) {
        override fun showOrderTypes(orderTypes: List<OrderTypeViewModel>) {
            shown += orderTypes.joinToString { it.label + if (it.cardViewDrawable == selectionColor(true)) " (chosen)" else "" }
        }
        override fun showOrderTypeError() { shown += "threshold only" }
        override fun enableOrderType() { shown += "limit only" }
        override fun hideLimitFields() { shown += "no price" }
    }), DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "technical error" } })))

    /**
     * Shuts the mock server down after each test.
     */
    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the default place is chosen first, picking another one takes its quotation as the order price, no document is offered without one`() {
        // The first place listed is not the default; the second one is. The default choice must
        // therefore follow the flag, not the list order. No documents are given.
        load(place("Xetra", "XET", "57.9", false) + "," + place("Euronext Paris", "PAR", "58.2", true), "")
        places.selectDefaultNegotiationPlace()
        // Chooses the non-default place by its label. Across this call and the refresh, the test
        // expects one new listing, with that place chosen.
        places.onNegotiationPlaceSelected("Xetra")
        places.refreshSelectedPlace()

        // Only two listings are expected: the default choice, then the picked place. Nothing comes
        // from documents, since the form had none.
        assertEquals(listOf("Xetra, Euronext Paris (chosen)", "Xetra (chosen), Euronext Paris"), shown)
        // The order price takes the chosen place's quotation: 57.9, not the default's 58.2.
        assertEquals(BigDecimal("57.9"), kept.priceOfOrder)
    }

    @Test
    fun `the place's order types are listed with the chosen one, a stop order asks only its threshold, an unknown type is a technical error`() {
        // Three types on one place: LIM, which is not the default; STO, which is the default; and
        // XXX, which the test expects to end in a technical error.
        load(place("Euronext Paris", "PAR", "58.2", true, """{"orderType": "LIM", "orderTypeLabel": "Limite", "defaultOrderType": false},
            {"orderType": "STO", "orderTypeLabel": "Seuil", "defaultOrderType": true}, {"orderType": "XXX", "orderTypeLabel": "Autre",
            "defaultOrderType": false}"""), "")
        places.selectDefaultNegotiationPlace()
        // Drops the place listing, so the record starts with the order types.
        shown.clear()
        // Reset picks the default type, Seuil, lists the types, and for this type records
        // "threshold only".
        orderTypes.resetOrderType()
        // Picking Autre lists it as chosen, then records a technical error.
        orderTypes.applyOrderType("Autre")
        // Inconnu matches no label. The test expects no listing here, only a second technical
        // error.
        orderTypes.applyOrderType("Inconnu")

        assertEquals(listOf("Limite, Seuil (chosen), Autre", "threshold only", "Limite, Seuil, Autre (chosen)", "technical error", "technical error"), shown)
    }

    @Test
    fun `a limit order asks only its limit, a market order no price, and the order types stay listed`() {
        // Limite is the default here, and Marché is the other type.
        load(place("Euronext Paris", "PAR", "58.2", true, """{"orderType": "LIM", "orderTypeLabel": "Limite", "defaultOrderType": true},
            {"orderType": "MAR", "orderTypeLabel": "Marché", "defaultOrderType": false}"""), "")
        places.selectDefaultNegotiationPlace()
        shown.clear()
        // Reset lists Limite as chosen and records "limit only".
        orderTypes.resetOrderType()
        // Picking Marché lists it as chosen and records "no price", with no technical error.
        orderTypes.applyOrderType("Marché")

        assertEquals(listOf("Limite (chosen), Marché", "limit only", "Limite, Marché (chosen)", "no price"), shown)
    }

    @Test
    fun `the form's documents are offered, the fund document with the bank's session cookie`() {
        // Documents spliced into the form: the CIF link starts with the static-resources marker,
        // the DICI is a full URL, and the PRIIPS field gives a document kind. The trailing comma
        // joins them to the accounts key.
        load(place("Euronext Paris", "PAR", "58.2", true), """"showConventionCIF": true, "conventionCIFUrl": "@_static_resources_context_@/cif.pdf", "fundDici": true,
            "fundDiciDocId": "https://docs.example/dici.pdf", "docPRIIPS": "certificat_warrant",""")
        // Expected in presenter order. The CIF has its marker replaced by the server's base URL.
        // The DICI carries the session cookie from the answer's Set-Cookie header, without its
        // Path attribute. The PRIIPS link ends with the security code.
        assertEquals(listOf<Any>(CifViewModel(factory.server.buildBaseUrl() + "cif.pdf"), DiciViewModel("https://docs.example/dici.pdf", "session=abc"),
            PriipsViewModel("https://www.kidforpriips.com/fra/FR0000120271")), shown)
    }
}
