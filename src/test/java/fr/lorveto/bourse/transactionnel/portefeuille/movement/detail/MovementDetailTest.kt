/*
 * Runs MovementDetailInteractor.loadDetail end to end against a MockWebServer, using the history
 * and detail repositories built by PortfolioMovementDetailModule and a real presenter. The
 * interactor reads the account and movement chosen in the shared PortfolioInMemoryRepository and
 * finds that movement in the account's history. It then posts a detail request keyed by the
 * account number and the movement's reference. The detail view, the alert views and the dismiss
 * view all append to one list, so each assertion checks both what was shown and in which order.
 * The server answers in the order responses are queued, so history answers are queued before
 * detail ones.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.interactor.MovementDetailInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The detail of one movement of the securities account: found in the history, then asked for, through the module's repositories over HTTP. */
@RunWith(RobolectricTestRunner::class)
class MovementDetailTest {

    /**
     * Serves the queued responses first in, first out, whatever path is requested; stop shuts it
     * down after each test.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Records every output of the detail view and of the alert and dismiss views in call order:
     * view models as they are, other outputs as short labels.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : PortfolioMovementDetailView {
        override fun showDetail(movementDetailViewModel: PortfolioMovementDetailViewModel) { shown += movementDetailViewModel }
    }
    /**
     * Selects account T-0001, the id of the account built below, and movement T2, one of the two
     * references in the history answer; the second test changes the movement between calls.
     */
    private val selection = PortfolioInMemoryRepository().apply { accountId = "T-0001"; selectedMovementId = "T2" }
    /**
     * JUnit 4 makes a new instance of the class for each test, so this interactor, its
     * repositories and their caches start empty in every test.
     */
    private val interactor = PortfolioMovementDetailModule(view).run {
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply {
                // Both the history and detail services point at the same server; the distinct
                // paths only make the recorded requests readable, since answers follow queue
                // order.
                endpoints = mapOf(ServiceEndpoint.WS_TURNOVERHISTORY_TITRES to VersioningUrl(bank.url("/turnover/history").toString()),
                    ServiceEndpoint.WS_TURNOVERDETAILS_TITRES to VersioningUrl(bank.url("/turnover/detail").toString()))
            },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // Fingerprint checks answer Retry and WAF errors are ignored, so neither handler
                // waits for any input during a test.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
        // Log calls from the repositories are discarded.
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        // The account number 00012345678 is what the detail request must carry and what the
        // presenter masks in the first test.
        val account = RawAccount("T-0001", 70, BigDecimal.ZERO, BigDecimal.ZERO, null, "PEA", null, "N1",
            AccountOwner("A", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)), Indicator(false, false, false, true, false, false),
            Family(4, "Titres"), false, 0, emptyList(), true, false, null, null, "00012345678", estimatedBalance = BigDecimal.ZERO)
        MovementDetailInteractor(
            PortfolioMovementDetailPresenter(view, DateFormatter(), CurrencyFormatter(), resources, AccountNumberMasker()), selection,
            object : AccountsInteractor(object : AccountRepository {
                // The accounts interactor sees only this one account, and hasAggregation is forced
                // to false.
                override val accounts get() = listOf(account)
                override fun clear() = Unit
            }, sessionOf(ProfileType.PART), untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
                untouched(ConnectionIdsRepository::class.java)) { override fun hasAggregation() = false },
            createDetailRepository(factory, CacheManager(SimpleArrayMap(), 60_000L), reporter, createDateTransformer(), ErrorMessageRepository()),
            createHistoryRepository(factory, CacheManager(SimpleArrayMap(), 60_000L), reporter, createDateTransformer(), ErrorMessageRepository()),
            ErrorInteractor(ErrorPresenter(object : ErrorView {
                // Alerts are recorded by their code, so a test can tell a warning from a blocking
                // alert without reading resources.
                override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
                override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
            }, resources)),
            DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } }))
        )
    }

    /**
     * Queues one history answer holding movements T1 and T2, identical but for their reference,
     * with an empty alert list; the operation name is upper case here, and the first test expects
     * it reformatted.
     */
    private fun history() = bank.enqueue(MockResponse().setBody("""{"contentList": [${listOf("T1", "T2").joinToString {
        """{"securityName": "ORANGE", "securityCode": "FR0000133308", "movementDate": 1733997600000, "movementAmount": 120.5,
        "movementStatusLabel": "Comptabilisé", "movementQuantity": 10, "turnoverReferenceId": "$it", "operationName": "ACHAT COMPTANT"}"""
    }}], "errorMessage": []}"""))

    /**
     * Queues one detail answer for movement T2 of the same account; errors is spliced raw into the
     * errorMessage array and is empty by default.
     */
    private fun detail(errors: String = "") = bank.enqueue(MockResponse().setBody("""{"channelLabel": "Internet", "currencyLabel": "Euro",
        "movementCharacteristics": "Achat", "netAmount": 125.4, "depositCountry": "France", "securityAccountNumber": "00012345678",
        "pthCommonModel": {"movementDate": 1733997600000, "securityCode": "FR0000133308", "securityName": "ORANGE", "turnoverReferenceId": "T2"},
        "errorMessage": [$errors]}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the selected movement is found in the history, its detail asked by its reference and shown with a masked account`() {
        // Queued in the order the interactor asks: history first, then detail.
        history()
        detail()
        interactor.loadDetail()

        // single fails if anything else, such as an alert or a dismissal, was recorded alongside
        // the detail.
        val shownDetail = shown.single() as PortfolioMovementDetailViewModel
        // The operation name comes from the history entry, ACHAT COMPTANT, shown in sentence case;
        // the detail answer's own Achat is not what is checked here.
        assertEquals("ORANGE" to "Achat comptant", shownDetail.securityName to shownDetail.operationName)
        // The masked number keeps the last four digits and hides the leading ones; the account id
        // itself is the failure message.
        assertTrue(shownDetail.accountId, shownDetail.accountId.contains("5678") && !shownDetail.accountId.contains("0001234"))
        // The third row of the detail list holds depositCountry, so reordering the presenter's
        // rows breaks this line.
        assertEquals("France", shownDetail.detailLinearItemViewModelList[2].itemValue)
        // Drops the history request so that the next one taken is the detail request.
        bank.takeRequest()
        // The detail body carries only the account number and the reference of the selected
        // movement.
        assertEquals("""{"securityAccountNumber":"00012345678","turnoverReferenceId":"T2"}""", bank.takeRequest().body.readUtf8())
    }

    @Test
    fun `a movement missing from the history asks no detail, a blocking alert shows no detail, a failed detail only dismisses`() {
        history()
        // T9 is not in the history, so the interactor dismisses without asking for any detail.
        selection.selectedMovementId = "T9"
        interactor.loadDetail()
        selection.selectedMovementId = "T2"
        // Severity 1 makes B1 a blocking alert: the detail is not shown, and the alert is recorded
        // in its place.
        detail("""{"severity": "1", "code": "B1", "label": "x"}""")
        interactor.loadDetail()
        // A server error on the detail only dismisses; no alert is shown.
        bank.enqueue(MockResponse().setResponseCode(500))
        interactor.loadDetail()
        assertEquals(listOf("dismissed", "blocking B1", "dismissed"), shown)
        // Three requests for three calls: the history is fetched once, the T9 call asks for no
        // detail, and the other two each ask for one.
        assertEquals(3, bank.requestCount)
    }
}
