/*
 * Wires real account and ROP interactors to fixed data: AccountsInteractor2 reads the accounts
 * JSON resource through ListComptesRepository, and the ROP interactor's position repository
 * returns the mutable history for any query. OperationStatistics sits on the ROP interactor and
 * feeds IncomeDashboardInteractor and ExpenseDashboardInteractor, whose loadWidget builds the
 * CategoryDonutWidget. history is read again on each query, so a test can replace it between loads
 * to change what the next donut sees.
 */
package fr.lorveto.core.interactors.dashboard

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.entity.widget.CategoryDonutWidget
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.OperationStatistics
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
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/** The dashboard's new category donuts: this month's income or spending of the main account by category. */
class DashboardCategoryDonutWidgetTest {

    /**
     * One in-memory session shared by the flipper, both account interactors and the quick actions
     * config.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Every boolean flag reads false, so HomeEntriesProvider and QuickActionsConfig get the
     * default feature set.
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
     * A card operation in the tested month with the given category code, day and signed amount.
     */
    private fun op(id: String, category: Int, day: Int, amount: String) = Operation(id, Category(category), LocalDate.of(2026, 12, day), null,
        "OP $id", amount = BigDecimal(amount), type = "CARTE", isChecked = false, operationTypeFamilyCode = 0)

    // The main account is valued on 14/12/2026: the month runs from the 1st to the 14th
    private var history = listOf(op("salary", 1205, 2, "1500.00"), op("refund", 17010, 5, "100.00"), op("gift", 905, 6, "50.00"),
        op("bakery", 105, 3, "-30.00"), op("market", 110, 9, "-20.00"), op("fuel", 205, 10, "-50.00"), op("november", 105, 13, "-999.00").copy(date = LocalDate.of(2026, 11, 30)))

    private val rop = RopInteractor(
        object : InstantPositionRepository {
            // The query's period is ignored and the whole history comes back, so keeping only the
            // month's operations is left to the code under test.
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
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
     * Both donut interactors read their operations through these statistics.
     */
    private val statistics = OperationStatistics(rop, Clock.systemUTC())

    private fun CategoryDonutWidget.slices() = operationGroupList.map { "${it.category.categoryId}=${it.amount.setScale(2)}@${it.percentage}" }

    @Test
    fun `the income donut keeps salaries and refunds of the month, each category its slice`() {
        // The cast fails the test if loadWidget returns any other widget type.
        val donut = IncomeDashboardInteractor(Clock.systemUTC(), accounts, statistics).loadWidget("") as CategoryDonutWidget

        // Income total 1500 + 100 = 1600, so 1500/1600 = 0.9375 and 100/1600 = 0.0625; the gift
        // (905) gets no slice.
        assertEquals(listOf("1205=1500.00@0.9375", "17010=100.00@0.0625"), donut.slices())
        // The donut belongs to account C-0001, counts the 2 kept operations, totals 1600.00 and
        // spans the month's first to fourteenth day.
        assertEquals(listOf("C-0001", "2", "1600.00", "2026-12-01", "2026-12-14"), listOf(donut.accountId, donut.countOperations.toString(),
            donut.totalAmount.setScale(2).toPlainString(), donut.donutPeriod.from.toString(), donut.donutPeriod.to.toString()))
    }

    @Test
    fun `the spending donut merges subcategories under their family, and a month without any shows an empty donut`() {
        val spending = ExpenseDashboardInteractor(Clock.systemUTC(), accounts, statistics)
        // Bakery -30 and market -20 (105, 110) merge into family 100 = -50, fuel (205) becomes 200
        // = -50; of the -100 total each is 0.5, and the previous month's -999 stays out.
        assertEquals(listOf("100=-50.00@0.5", "200=-50.00@0.5"), (spending.loadWidget("") as CategoryDonutWidget).slices())

        // Keeping only positive operations leaves no spending; the next load reads the new list.
        history = history.filter { it.isPositive }
        val empty = spending.loadWidget("") as CategoryDonutWidget
        // An empty month still yields a CategoryDonutWidget, with no slices and zero operations.
        assertEquals(listOf(0, 0), listOf(empty.operationGroupList.size, empty.countOperations))
    }
}
