/*
 * Builds the main account widget from real account and operation interactors fed with fixed data,
 * then checks what it shows. The accounts are read from a JSON resource through
 * AccountsInteractor2. The operations come from an InstantPositionRepository that always returns
 * the same history. MainWidgetInteractor combines both with the connection infos to fill in the
 * overdraft. The failure field is null unless a test sets it, and JUnit's fresh instance per test
 * keeps that setting out of the other test.
 */
package fr.lorveto.core.interactors.dashboard

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.authentication.entity.InfoAccount
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** The old dashboard's main account widget: the main account, its balance over the last 33 days rebuilt from its operations, and its overdraft. */
class DashboardMainWidgetTest {

    /**
     * One in-memory session is passed to the feature flipper, both account interactors and the
     * widget, so they all read the same session state.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    /**
     * Swallows every log call, so nothing is printed or recorded during the tests.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Every boolean flag reads as false and every int flag as its default, so the flipper answers
     * the same way for any feature.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // The stand-in bank flags no main account: its current account is given the main account's type code (101)
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(
                javaClass.getResource("/bank/accounts.json")!!.readText().replace("\"typeCompte\": {\"code\": 1}", "\"typeCompte\": {\"code\": 101}"),
                ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        object : AccountRepository by untouched(AccountRepository::class.java) { override val accounts = emptyList<RawAccount>() },
        QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
        session
    )
    /**
     * When set, the position repository throws it instead of answering; the error test sets it to
     * reach the widget's failure path.
     */
    private var failure: ServiceException? = null

    /**
     * Builds a card operation on a given day, varying only id, date and amount; BigDecimal(String)
     * keeps the exact scale written.
     */
    private fun op(id: String, day: LocalDate, amount: String) =
        Operation(id, Category(0), day, null, "OP $id", amount = BigDecimal(amount), type = "CARTE", isChecked = false, operationTypeFamilyCode = 0)

    // The bank's position is valued on 14/12/2026 with a balance of 1250.50
    private val history = listOf(op("1", LocalDate.of(2026, 12, 14), "-50.00"), op("2", LocalDate.of(2026, 12, 12), "80.00"),
        op("3", LocalDate.of(2026, 12, 12), "20.00"), op("4", LocalDate.of(2026, 11, 1), "-999.00"))

    /**
     * The position repository answers every query with the same four operations, only echoing the
     * query's start and end dates, so the widget itself must keep the operations inside the window
     * it asked for.
     */
    private val rop = RopInteractor(
        object : InstantPositionRepository {
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                failure?.let { throw it }
                return PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
            }
        },
        accounts,
        AccountsInteractor(object : AccountRepository by untouched(AccountRepository::class.java) { override val accounts = emptyList<RawAccount>() },
            session, untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
            untouched(ConnectionIdsRepository::class.java)),
        untouched(InstantPositionRepository::class.java),
        untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
        untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
    )

    /**
     * The clock is fixed on 16/12/2026 at midnight UTC, while the bank's position is dated 14/12,
     * and the test expects today to be 14/12, the position's date.
     */
    private val widget = MainWidgetInteractor(Clock.fixed(LocalDate.of(2026, 12, 16).atStartOfDay().toInstant(ZoneOffset.UTC), ZoneOffset.UTC),
        session, HomeEntriesProvider.create(flipper), accounts, rop,
        object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            // Two connection infos with different overdrafts: the test expects 500, the entry
            // whose id matches the main account C-0001, not the first entry.
            override val connectionInfos = listOf(InfoAccount("E-0002", BigDecimal("100")), InfoAccount("C-0001", BigDecimal("500")))
        })

    @Test
    fun `the main account shows its balance of each of the last 33 days, oldest first, and its overdraft`() {
        // The tests always pass an empty string here and never vary it.
        val shown = widget.loadWidget("")

        assertEquals(listOf("C-0001", "2026-12-14", "500"), listOf(shown.account.accountId, shown.today.toString(), shown.overdraftFacility.toString()))
        // Worked backwards from 1250.50 on 14/12: adding back op 1's -50.00 gives 1300.50 for
        // 13/12. Ops 2 and 3 fall on 12/12, so that day still closes at 1300.50. Removing their
        // 100.00 gives 1200.50 for 11/12 and for each earlier day back to 12/11, 30 values in all.
        // Op 4 on 01/11 is older than the window and changes nothing. setScale(2) aligns scales
        // because BigDecimal.equals compares them.
        assertEquals(List(30) { BigDecimal("1200.50") } + listOf(BigDecimal("1300.50"), BigDecimal("1300.50"), BigDecimal("1250.50")),
            shown.amountChartList.map { it.setScale(2) })
    }

    @Test
    fun `the bank refusing the operations gives the dashboard's error`() {
        // The position repository now throws ServiceException, and the widget is expected to
        // rethrow it as DashboardException.
        failure = ServiceException("down")
        assertThrows(DashboardException::class.java) { widget.loadWidget("") }
    }
}
