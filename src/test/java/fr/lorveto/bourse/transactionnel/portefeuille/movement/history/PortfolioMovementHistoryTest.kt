/*
 * Tests the securities movement-history repository that PortfolioMovementHistoryRepositoryProvider
 * builds, both behind MovementHistoryInteractor with its presenter and called on its own, against
 * a MockWebServer. The first test follows loadMovements from the JSON request body to the rows
 * given to the view. It then checks that cancelMovement selects a movement that findMovement reads
 * back from the history already fetched, without a new request. The second test calls getHistory
 * directly to pin how alerts, empty lists, unrecognised statuses and HTTP failures map onto
 * PortfolioMovementResult. Answers are queued before each call and served in order.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.MovementStatus
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult as Movements
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.TransactionSide
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.PortfolioMovementViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementResult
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
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.math.BigDecimal
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.AnyMovementErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.interactor.MovementHistoryInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.account.*
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The securities account's movement history, through the provider's repository over HTTP, the interactor and its presenter. */
@RunWith(RobolectricTestRunner::class)
class PortfolioMovementHistoryTest {

    /**
     * Answers the queued responses in order; stop shuts it down after each test.
     */
    private val bank = MockWebServer()
    private val shown = mutableListOf<Any>()
    /**
     * showMovements records the whole list as one entry, so a single call yields a single element
     * in shown; showEmptyState records a label.
     */
    private val view = object : MovementHistoryView {
        override fun showMovements(movements: List<PortfolioMovementViewModel>) { shown.add(movements) }
        override fun showEmptyState() { shown += "empty" }
    }
    /**
     * The repository under test is used by the interactor in the first test and called directly in
     * the second. Only the history service is pointed at the server, and JUnit 4's instance per
     * test gives each test a fresh cache.
     */
    private val repository = PortfolioMovementHistoryRepositoryProvider(view).createRepository(
        DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_TURNOVERHISTORY_TITRES to VersioningUrl(bank.url("/pth/turnover").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // Fingerprint checks answer Retry and WAF errors are ignored.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
        CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            // Log calls are discarded.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, ErrorMessageRepository()
    )

    /**
     * Builds one movement entry in which status and quantity vary per call; quantity is inserted
     * as a raw JSON number, so a minus sign is kept.
     */
    private fun movement(id: String, status: String, quantity: String) = """{"securityName": "ORANGE", "securityCode": "FR0000133308",
        "movementDate": 1733997600000, "movementAmount": 120.5, "movementStatusLabel": "$status", "movementQuantity": $quantity,
        "turnoverReferenceId": "$id", "operationName": "Achat comptant"}"""

    /**
     * Queues one history answer: the movements are joined with commas into contentList, and errors
     * is spliced raw into errorMessage.
     */
    private fun answer(vararg movements: String, errors: String = "") =
        bank.enqueue(MockResponse().setBody("""{"contentList": [${movements.joinToString()}], "errorMessage": [$errors]}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the history is asked newest first and listed with unsigned quantities, and a chosen movement is then found without a new call`() {
        // T1 is a booked movement of 10; T2 has a negative quantity and a pending status.
        answer(movement("T1", "Comptabilisé", "10"), movement("T2", "En cours de comptabilisation", "-5"))
        // No movement is selected yet; cancelMovement sets one below.
        val selection = PortfolioInMemoryRepository().apply { accountId = "T-0001" }
        val history = MovementHistoryInteractor(repository,
            object : AccountsInteractor(object : AccountRepository {
                // The single account T-0001 supplies the number 00012345678 that the request must
                // carry.
                override val accounts get() = listOf(RawAccount("T-0001", 70, BigDecimal.ZERO, BigDecimal.ZERO, null, "PEA", null, "N1",
                    AccountOwner("A", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)), Indicator(false, false, false, true, false, false),
                    Family(4, "Titres"), false, 0, emptyList(), true, false, null, null, "00012345678", estimatedBalance = BigDecimal.ZERO))
                override fun clear() = Unit
            }, sessionOf(ProfileType.PART), untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
                untouched(ConnectionIdsRepository::class.java)) { override fun hasAggregation() = false },
            selection, MovementHistoryPresenter(view, DateFormatter(), RuntimeEnvironment.getApplication().resources),
            untouched(ErrorInteractor::class.java), untouched(DismissInteractor::class.java), untouched(AnyMovementErrorInteractor::class.java))
        history.loadMovements()

        // Exactly one showMovements call is expected, with no empty state, before the
        // cancellation.
        val rows = shown.single() as List<*>
        // The presenter drops the sign: T2's -5 is listed as 5, in the order the server returned.
        assertEquals(listOf("10", "5"), rows.map { (it as PortfolioMovementViewModel).quantity })
        // The request carries the account number of the selected account and asks for movementDate
        // in descending order.
        assertEquals("""{"securityAccountNumber":"00012345678","sortColumn":"movementDate","sortType":"desc"}""",
            bank.takeRequest().body.readUtf8())

        // Acting on T2 makes the view show its empty state and leaves T2 as the selected movement,
        // which the next lines read back.
        history.cancelMovement("T2")
        assertEquals("empty", shown.last())
        val chosen = repository.findMovement("00012345678", selection.selectedMovementId)!!
        // Only T2 fits here: its negative quantity gives TransactionSide.SELL, and its status
        // label maps to EN_COURS_COMPTABILISATION.
        assertEquals(TransactionSide.SELL to MovementStatus.EN_COURS_COMPTABILISATION, chosen.typePossibility to chosen.movementStatusLabel)
        // A reference absent from the fetched history gives null.
        assertEquals(null, repository.findMovement("00012345678", "T9"))
        // Only the history request was made, so findMovement answers from the history already
        // fetched.
        assertEquals(1, bank.requestCount)
    }

    @Test
    fun `a blocking alert drops the movements, an empty list hides the alert, an unknown status or a server failure fail the history`() {
        // Severity 1 together with movements gives a success of type
        // PortfolioMovementWithBlockingError carrying code E1.
        answer(movement("T1", "Comptabilisé", "1"), errors = """{"severity": "1", "code": "E1", "label": "Indisponible"}""")
        assertEquals("E1", ((repository.getHistory("1") as PortfolioMovementResult.Success).type as Movements.PortfolioMovementWithBlockingError)
            .errorMessageType.code)
        answer(errors = """{"severity": "1", "code": "E1", "label": "Indisponible"}""")
        // The same alert with no movements yields plain PortfolioMovementEmpty, so an empty list
        // wins over the alert; the differing results of these calls show none is served from the
        // repository's cache.
        assertEquals(PortfolioMovementResult.Success(Movements.PortfolioMovementEmpty), repository.getHistory("1"))
        // Annulé is not a status the repository maps, so the whole history fails rather than the
        // entry being skipped.
        answer(movement("T1", "Annulé", "1"))
        assertEquals(PortfolioMovementResult.Failure, repository.getHistory("1"))
        // An HTTP 500 also gives Failure.
        bank.enqueue(MockResponse().setResponseCode(500))
        assertEquals(PortfolioMovementResult.Failure, repository.getHistory("1"))
    }
}
