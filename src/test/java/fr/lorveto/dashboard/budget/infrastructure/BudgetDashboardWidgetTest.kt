/*
 * Checks the dashboard's budget widget. BudgetViewModel calls BudgetInteractor, which uses a fixed
 * clock and a RopInteractor whose position repository returns the given operations and records
 * each query. After loadBudget, the state moves from Loading to Success on the calling thread.
 * Negative amounts of the clock's month and of the month before are summed as expenses, and
 * positive ones as incomes. Each bar's ratio is its current amount against the larger of the two
 * current amounts. The account label is also checked.
 */
package fr.lorveto.dashboard.budget.infrastructure

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.dashboard.budget.domain.BudgetInteractor
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

/** The dashboard's budget widget: this month's expenses and incomes of the account against last month's. */
@RunWith(RobolectricTestRunner::class)
class BudgetDashboardWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every position query, used to check which account was asked for.
     */
    private val queries = mutableListOf<NewRopQuery>()

    private fun widget(vararg operations: Pair<String, String>): BudgetDisplayModel {
        // Turns (date, amount) pairs into operations with the ids OP0, OP1 and so on, by position.
        val history = operations.mapIndexed { i, (date, amount) -> PastOperationsHistoryTest.op("OP$i", date, amount) }
        val rop = RopInteractor(
            object : InstantPositionRepository {
                // Returns every operation whatever the query's dates, so the month filtering the
                // tests expect happens after the fetch.
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                    PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
                        .also { queries += query }
            },
            PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        )
        // The fixed instant decides which month is current and which is the previous one.
        val clock = Clock.fixed(Instant.parse("2026-12-15T10:00:00Z"), ZoneOffset.UTC)
        val viewModel = BudgetViewModel(Dispatchers.Unconfined, BudgetInteractor(clock, rop, PastOperationsHistoryTest.accountsOfTheBank()),
            app.resources, DefaultTokenProvider(), CurrencyFormatter(), AccountNumberFormatter(app), DateFormatter())
        // The state must be Loading before loadBudget is called.
        assertEquals(BudgetUiState.Loading, viewModel.uiState.value)
        viewModel.loadBudget("C-0001")
        return (viewModel.uiState.value as BudgetUiState.Success).budgetDisplayModel
    }

    private fun BudgetDisplayModel.shown() = details.map { listOf(it.title, it.currentValue, it.lastValue, it.moreDetail, it.ratio) }

    @Test
    fun `the widget sums the account's operations of this month and of last month`() {
        // Current month: expenses −54.20 − 30.00 = −84.20 and incomes 1500.00. Previous month:
        // −200.00 and 1000.00. The operation two months back is ignored.
        val budget = widget("2026-12-12" to "-54.20", "2026-12-01" to "1500.00", "2026-12-14" to "-30.00",
            "2026-11-20" to "-200.00", "2026-11-25" to "1000.00", "2026-10-02" to "-75.00")

        assertEquals("Décembre 2026", budget.month)
        // 84.20 / 1500 ≈ 0.0561333 gives the expense bar, and incomes, the larger amount, fill
        // their bar with 1.
        assertEquals(listOf(
            listOf("Dépenses", "-84,20 €", "-200,00 €", "par rapport au mois dernier", 0.056133333f),
            listOf("Revenus", "1 500,00 €", "1 000,00 €", "par rapport au mois dernier", 1f)), budget.shown())
        // Exactly one query, made for the account passed to loadBudget.
        assertEquals(listOf("C-0001"), queries.map { it.accountId })
        // The message argument shows the actual label when the check fails.
        assertTrue(budget.account, budget.account.startsWith("Compte ") && budget.account.endsWith(" 5678"))
    }

    @Test
    fun `expenses above incomes fill the expense bar, and a month without operations leaves both bars empty`() {
        // Expenses 200 exceed incomes 50, so expenses get 1 and incomes 50/200 = 0.25.
        val overspent = widget("2026-12-03" to "-200.00", "2026-12-05" to "50.00")
        // Only a previous-month operation: both current amounts are 0,00 € and both ratios are 0,
        // with no division by zero.
        val quiet = widget("2026-11-03" to "-20.00")

        assertEquals(listOf(1f, 0.25f), overspent.details.map { it.ratio })
        assertEquals(listOf(listOf("Dépenses", "0,00 €", "-20,00 €", "par rapport au mois dernier", 0f),
            listOf("Revenus", "0,00 €", "0,00 €", "par rapport au mois dernier", 0f)), quiet.shown())
    }

    @Test
    fun `operations from the same months of the year before are left out`() {
        // Operations from the same months a year earlier are dropped, so last month shows 0,00 €.
        val budget = widget("2026-12-12" to "-54.20", "2025-12-10" to "-400.00", "2025-11-20" to "300.00")

        assertEquals(listOf(listOf("Dépenses", "-54,20 €", "0,00 €"), listOf("Revenus", "0,00 €", "0,00 €")),
            budget.details.map { listOf(it.title, it.currentValue, it.lastValue) })
    }
}
