/*
 * Runs ConsumptionInteractor with real display mapping and a stub operations query, under a fixed
 * clock. The interactor takes the savings account from BudgetAccountsLoader, asks for its carbon
 * footprint operations from the start of the clock's year, and hands them to the presenter, which
 * the view records as short markers. Each load builds a new interactor, but all of them share the
 * view and the recording lists, so several loads in one test add to the same history.
 */
package fr.lorveto.carbonfootprint.consumption

import fr.lorveto.budget.android.common.account.infrastructure.operation.MonthFormatter
import fr.lorveto.budget.budget.BudgetAccountsLoader
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonView
import fr.lorveto.carbonfootprint.consumption.infrastructure.ConsumptionPresenter
import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonFootprintDisplayModel
import fr.lorveto.carbonfootprint.consumption.interactor.CarbonFootprintInteractorHelper
import fr.lorveto.carbonfootprint.consumption.interactor.ConsumptionInteractor
import fr.lorveto.rop.entity.CarbonFootprintOperation
import fr.lorveto.rop.entity.InternalPastOperationsQuery
import fr.lorveto.rop.repository.RopQueryRepository
import fr.lorveto.rop.repository.RopQueryRepository.RopQueryResult
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import java.math.BigDecimal
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** The carbon footprint screen: a year of the first savings account's operations, grouped by month and category. */
@RunWith(RobolectricTestRunner::class)
class ConsumptionInteractorTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private val months = mutableListOf<CarbonFootprintDisplayModel>()
    private val queries = mutableListOf<InternalPastOperationsQuery>()
    /**
     * Records each call as a fixed marker, and only showConsumptions also keeps its models, in
     * months.
     */
    private val view = object : CarbonView {
        override fun showMessage(message: String) { shown += "total" }
        override fun showConsumptions(consumptions: List<CarbonFootprintDisplayModel>) { shown += "months"; months += consumptions }
        override fun showEmpty() { shown += "empty" }
        override fun hideProgress() { shown += "no progress" }
        override fun showTitle(title: String) { shown += "average" }
    }
    private val savings = RawAccount(
        id = "E-0002", typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Livret", userLabel = null, accountNumber = "N2",
        owner = AccountOwner("E-0002", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(2, "Epargne"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null, estimatedBalance = BigDecimal.TEN
    )

    /**
     * A dynamic proxy that answers only isExpired (false) and getSegment (PART); any other
     * SessionStore call throws UnsupportedOperationException, so an unexpected use fails the test.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) { "isExpired" -> false; "getSegment" -> ProfileType.PART; else -> throw UnsupportedOperationException(m.name) }
    } as SessionStore

    private fun load(accounts: List<RawAccount>, answer: RopQueryResult) {
        // Every flag reads its default value.
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART))
        // The fixed clock makes the query window and the twelve months deterministic.
        ConsumptionInteractor(
            ConsumptionPresenter(CarbonDisplayMapper(MonthFormatter(resources), NewPfmOperationMapper(session, resources, flags), resources), view),
            BudgetAccountsLoader(object : AccountRepository {
                override val accounts get() = accounts
                override fun clear() = Unit
            }),
            object : RopQueryRepository {
                // Records each query and returns the same prepared answer.
                override fun fetchCarbonFootprints(query: InternalPastOperationsQuery) = answer.also { queries += query }
            },
            CarbonFootprintInteractorHelper(), Clock.fixed(LocalDate.of(2026, 12, 15).atStartOfDay().toInstant(ZoneOffset.UTC), ZoneOffset.UTC)
        ).loadConsumption()
    }

    /**
     * Builds an operation from an amount, a category code and a date.
     */
    private fun op(kg: Double, category: Int, date: LocalDate) = CarbonFootprintOperation(kg, Category(category), date)

    @Test
    fun `a year of operations is shown month by month with the window's months filled`() {
        // December holds -3.0 and -1.5 in two categories, June holds -2.0 and March holds 0.0.
        load(listOf(savings), RopQueryResult.Success(listOf(
            op(-3.0, 2, LocalDate.of(2026, 12, 10)), op(-1.5, 1, LocalDate.of(2026, 12, 2)),
            op(-2.0, 2, LocalDate.of(2026, 6, 15)), op(0.0, 2, LocalDate.of(2026, 3, 3))
        )))

        // One query for the savings account, running from the first day of the clock's year to the
        // clock's own day.
        assertEquals(listOf(InternalPastOperationsQuery("E-0002", LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 15))), queries)
        // Success calls showTitle and then showConsumptions, and hideProgress is not expected on
        // this path.
        assertEquals(listOf("average", "months"), shown)
        assertEquals(12, months.size)
        // Twelve months in calendar order, with amounts as positive values: June 2.0, December 3.0
        // + 1.5 = 4.5, and every other month, March included, 0.0.
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0, 2.0, 0.0, 0.0, 0.0, 0.0, 0.0, 4.5), months.map { it.monthConsumption })
        assertEquals(2, months.last().categoriesList.size)
        // Both December labels are expected to show 4.5 rounded to 5.
        assertEquals(listOf("5 grammes", "5 g"), listOf(months.last().monthConsumptionWithFullUnitName, months.last().monthConsumptionWithShortUnitName))
    }

    @Test
    fun `no savings account, a failed search or a nil footprint shows the empty state`() {
        // With no savings account, the progress is hidden and then the empty state is shown.
        load(emptyList(), RopQueryResult.Success(emptyList()))
        // A failed search records the same pair.
        load(listOf(savings), RopQueryResult.Failure(SimpleNetworkException("down")))
        // A single -0.05 operation counts as no footprint, and this path records empty without
        // hiding the progress.
        load(listOf(savings), RopQueryResult.Success(listOf(op(-0.05, 2, LocalDate.of(2026, 12, 10)))))

        assertEquals(listOf("no progress", "empty", "no progress", "empty", "empty"), shown)
    }
}
