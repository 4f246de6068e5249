/*
 * Wires the summary repository built by OrderSummaryProvider to a DataSourceFactory whose validate
 * endpoint points at a local MockWebServer. Two consumers of the validated summary,
 * FeesDetailsInteractor and AppropriatenessInteractor, are then fed through that same repository
 * object. validated() enqueues one JSON answer and sends a securities validation, and each
 * interactor afterwards gets the summary through `summaries`. Both interactors share one
 * DismissInteractor, and every view call lands in `shown` in order.
 */
package fr.lorveto.bourse.transactionnel.order.validate

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.*
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.interactor.AppropriatenessInteractor
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.AppropriatenessRepository
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.PdfDocumentsRepository
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsView
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsViewModelMapper
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.OrderFeesDetailsViewModel
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.interactor.FeesDetailsInteractor
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.repository.FeesDetailsRepository
import fr.lorveto.bourse.transactionnel.order.validate.summary.OrderSummaryProvider
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.*
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.*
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
import org.threeten.bp.LocalDate

/** The fees detail and the appropriateness warning of an order, both read from the summary the bank validated (over HTTP, kept in cache). */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryDetailsTest {

    /**
     * Each test enqueues its response here, and the server is shut down after each test.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * The security code matches the one in both the request and the answer built by validated().
     */
    private val mask = OrderMaskData().apply { securityCode = "LU0000000001" }
    /**
     * Only WS_ORDERVALIDATE_TITRES resolves, to the local server's /order/validate path. The
     * fingerprint and WAF handlers record nothing. `server` is the mock environment, and its
     * buildBaseUrl() is what relative document links are expected to resolve against.
     */
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_ORDERVALIDATE_TITRES to VersioningUrl(bank.url("/order/validate").toString())) },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            // The fingerprint interactor always answers Retry and never updates any state.
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * One LocalDateWrapper is shared by the three request builders. The repository gets its own
     * 60-second cache in addition to the factory's 1-second one, and the ErrorReporter discards
     * everything.
     */
    private val summaries = OrderSummaryProvider().run {
        val dates = LocalDateWrapper()
        createOrderSummaryRepository(factory, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, SecuritiesRequestBuilder(dates), FundsRequestBuilder(dates), BondsRequestBuilder(dates), LimitOrderSummaryTransformer(createLocalDateTransformer()),
            FundOrderSummaryTransformer(createLocalDateTransformer(), createLocalDateTimeTransformer()), OrderSummaryTransformer(createLocalDateTransformer()),
            ErrorMessageRepository())
    }
    /**
     * Both interactors get this DismissInteractor, so either one hiding its block shows up as
     * "dismissed".
     */
    private val dismiss = DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } }))

    private fun validated() {
        bank.enqueue(MockResponse().setBody("""{"securityName": "FONDS MONDE", "securityCode": "LU0000000001",
            "securityAccountNumber": "00012345678", "orderNature": "Achat", "orderNatureCode": "BUY", "orderType": "MAR",
            "orderTypeLabel": "Au marché", "orderDate": 1733997600, "currency": "EUR", "currencyCode": "978", "quantity": 10,
            "stockexchangeName": "Euronext Paris", "securityClass": "Trackers", "market": "Comptant", "cashAccountNumber": "00087654321",
            "estimatedGrossAmount": 1000, "estimatedFees": 5, "estimatedGlobalNetAmount": 1005, "libelleFraisPremiereAnnee": "NA",
            "feesEstimation": {"retrocessionLabel2": "x", "retrocessionValue2": "1.5", "securityFeesLabel": "ND", "serviceFeesLabel": "x",
            "serviceFees": 5, "serviceFeesCurrency": "USD", "serviceFeesPercentage": 0.5, "securityFeesDetails": [],
            "serviceFeesDetails": [{"label": "Courtage", "labelFeesEur": "x", "value": "5 USD"}]}, "ovaDisclaimers": [],
            "appropriatenessUnusualOrder": ["Montant inhabituel"], "appropriatenessWarning": {"appropriatenessDetails": ["Produit complexe", "Risque élevé"],
            "appropriatenessLinkDetails": [{"appropriatenessPDFTitle": "DIC", "appropriatenessPDFURL": "@_static_resources_context_@/pdf/dic.pdf"},
            {"appropriatenessPDFTitle": "Prospectus", "appropriatenessPDFURL": "https://docs.example/p.pdf"}]}, "errorMessage": []}"""))
        // The returned summary is not used here. The interactors created in the tests read it
        // later through the same `summaries` object.
        summaries.validateSecurities(SummaryRequest.SecuritiesRequest(
            CommonOrderSummaryRequest("ISIN", "025", "CTO", "00087654321", "EUR", "EUR", "BUY", "Titre", BigDecimal(1000), BigDecimal(10),
                "PAR", "LU0000000001", null, "Trackers", "00012345678", "", "Achat", "Comptant", "EUR", false, null, "S"),
            BondsAndSecuritiesCommonRequest("MAR", null, null, "JOUR", LocalDate.of(2024, 12, 12))))
    }

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the fees detail shows each amount with its currency's symbol, and a text label in place of the amount`() {
        val fees = FeesDetailsInteractor(FeesDetailsRepository(mask, summaries), FeesDetailsViewModelMapper(object : FeesDetailsView {
            override fun showFeesDetails(feesDetails: OrderFeesDetailsViewModel) { shown += feesDetails }
        }, resources), dismiss)
        // Called before any validation, the fees interactor is expected to only dismiss, which
        // becomes shown[0].
        fees.loadFeesDetails()
        validated()
        // After validated(), the same call shows the details, which become shown[1].
        fees.loadFeesDetails()

        val detail = shown[1] as OrderFeesDetailsViewModel
        assertEquals("dismissed", shown[0])
        // The header amount is formatted with R.string.order_fees_details_amount, using the value
        // 5 and the symbol "$" in place of the USD currency code.
        assertEquals(resources.getString(R.string.order_fees_details_amount, "5", "$"), detail.serviceFees.orderFeesHeader.feeValueText)
        // Inside a detail's own text, the currency code is replaced by its symbol: "5 USD" becomes
        // "5 $".
        assertEquals("5 $", detail.serviceFees.orderFeesDetails.single().feeValueText)
        // A label such as "ND" takes the place of the security fees amount, and the percentage is
        // hidden.
        assertEquals("ND" to false, detail.securityFees.orderFeesHeader.let { it.feeValueText to it.feePercentVisibility })
        // The first impact line shows the libelleFraisPremiereAnnee label "NA" as its value.
        assertEquals("NA", detail.impactFees[0].feeValueText)
    }

    @Test
    fun `the appropriateness warning lists its documents on the app's server, and is closed once every document is read`() {
        // The repository also receives the session and the factory, whose server supplies the base
        // URL used for relative links.
        val appropriateness = AppropriatenessInteractor(AppropriatenessRepository(mask, summaries, sessionOf(ProfileType.PART), factory),
            PdfDocumentsRepository(), AppropriatenessPresenter(object : AppropriatenessView {
                override fun showViewModel(viewModel: OrderAppropriatenessViewModel) { shown += viewModel }
                override fun showError() { shown += "all read" }
            }, resources), dismiss)
        // Validation happens before the check here, so no dismissal is expected.
        validated()
        appropriateness.checkAppropriateness()

        // Exactly one entry is expected: the warning view model, with nothing dismissed.
        val warning = shown.single() as OrderAppropriatenessViewModel
        // The appropriateness details are joined with a newline into the first info item.
        assertEquals("Produit complexe\nRisque élevé", warning.infoItems[0].message)
        // The checkbox starts disabled while documents remain unread.
        assertEquals(false, warning.isCheckBoxEnabled)
        // The placeholder link is expected to equal buildBaseUrl() followed by pdf/dic.pdf, while
        // the absolute link passes through unchanged.
        assertEquals(listOf(factory.server.buildBaseUrl() + "pdf/dic.pdf", "https://docs.example/p.pdf"), warning.pdfItems.map { it.link })
        appropriateness.markLinkRead(1)
        // Marking the same index twice counts once. With document 0 still unread, no view call
        // follows and the size stays at 1.
        appropriateness.markLinkRead(1)
        assertEquals(1, shown.size)
        // Reading the last unread document triggers the view's showError, which is recorded as
        // "all read".
        appropriateness.markLinkRead(0)
        assertEquals("all read", shown.last())
    }
}
