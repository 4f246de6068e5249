/*
 * Loads an account's future operations through RopFutureViewModel, and the header total through
 * RopFutureHeaderViewModel, both on Dispatchers.Unconfined. Both sit over a RopRepository whose
 * fetchRop returns whatever the future function gives. The accounts come from
 * PastOperationsHistoryTest's account list, which supplies the balance the forecast starts from.
 * rows flattens the state into day titles with their forecast balance and blocks of
 * 'title:description' rows, so a test compares plain strings. Changing future between calls
 * switches the data for the next load.
 */
package fr.lorveto.rop.future

import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.future.header.RopFutureHeaderDisplayModel
import fr.lorveto.rop.future.header.RopFutureHeaderTransformer
import fr.lorveto.rop.future.header.RopFutureHeaderViewModel
import fr.lorveto.rop.interactors.FutureRopInteractor
import fr.lorveto.rop.interactors.OperationSorter
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.RopRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/**
 * The new home's future operations of an account: by day, newest first, with the balance forecast and the header's total,
 * filtered by kind; the bank's failure (the empty list is HomeDashboardScreenTest's).
 */
@RunWith(RobolectricTestRunner::class)
class RopFutureOperationsTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val money = CurrencyFormatter()
    private val dates = DateFormatter()
    /**
     * Called on each fetchRop; a test sets it to a list, or to a lambda that throws, before
     * loading.
     */
    private var future: () -> List<Operation> = { emptyList() }

    /**
     * family is the operationTypeFamilyCode, which the kind filter and the row descriptions go by.
     */
    private fun op(id: String, date: String, amount: String, family: Int) =
        Operation(id, Category(0), LocalDate.parse(date), null, "OP $id", amount = BigDecimal(amount), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = family)

    /**
     * Builds a new view model for each call, loads account C-0001 with the given filter, and
     * returns the state right after loadOperations.
     */
    private fun load(type: OperationType = OperationType.OPERATION_ALL): FutureState {
        // The account list parsed from the bank JSON; its C-0001 balance is the base the forecast
        // builds on.
        val bank = PastOperationsHistoryTest.accountsOfTheBank()
        val accounts = AccountsInteractor(object : AccountRepository by untouched(AccountRepository::class.java) {
            override val accounts: List<RawAccount> get() = bank.getSortedAccounts()
        }, InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())), untouched(TermsRepository::class.java), WeatherComputer(),
            untouched(UserRepository::class.java), untouched(ConnectionIdsRepository::class.java))
        val viewModel = RopFutureViewModel(Dispatchers.Unconfined,
            FutureRopInteractor(object : RopRepository by untouched(RopRepository::class.java) {
                // fetchRop ignores accountId and serves the current future list for any account.
                override fun fetchRop(accountId: String) = FutureRop(future(), null)
            }, untouched(RopInteractor::class.java)),
            OperationSorter(), accounts, FutureItemsMapper(dates, money, resources, DefaultTokenProvider()), resources)
        viewModel.loadOperations("C-0001", type)
        return viewModel.state.value
    }

    /**
     * A single header view model serves every call, so each loadHeader replaces the previous
     * state.
     */
    private val header = RopFutureHeaderViewModel(Dispatchers.Unconfined,
        FutureRopInteractor(object : RopRepository by untouched(RopRepository::class.java) {
            override fun fetchRop(accountId: String) = FutureRop(future(), null)
        }, untouched(RopInteractor::class.java)),
        RopFutureHeaderTransformer(resources, money))

    private fun header(type: OperationType) = header.apply { loadHeader("C-0001", type) }.state.value.balance

    /**
     * Titles and blocks become text; any other item falls back to toString.
     */
    private fun FutureState.rows() = (this as FutureState.Items).items.map {
        when (it) {
            is FutureItem.Title -> "${it.date}|${it.futureBalance}"
            is FutureItem.Block -> it.operations.joinToString(",") { row -> "${row.title}:${row.description}" }
            else -> it.toString()
        }
    }

    @Test
    fun `future operations are grouped by day, newest first, each day with the balance it reaches`() {
        // Worked numbers: the base balance is 1250.50, so the 16th adds -12.30 for 1238.20, and
        // the 18th adds -20.00 and 100.00 for 1318.20. Days come newest first, and the two
        // operations of the 18th share one block.
        future = { listOf(op("f1", "2026-12-18", "-20.00", 8), op("f2", "2026-12-16", "-12.30", 6), op("f3", "2026-12-18", "100.00", 4)) }

        assertEquals(listOf(
            "${dates.formatDayMonthNameCapitalized(LocalDate.of(2026, 12, 18))}|Solde prévisionnel : ${money.formatCurrency(BigDecimal("1318.20"))}",
            "OP f1:${resources.getString(fr.lorveto.rop.R.string.rop_item_operation_detail)},OP f3:${resources.getString(fr.lorveto.rop.R.string.rop_item_credit_title)}",
            "${dates.formatDayMonthNameCapitalized(LocalDate.of(2026, 12, 16))}|Solde prévisionnel : ${money.formatCurrency(BigDecimal("1238.20"))}",
            "OP f2:${resources.getString(fr.lorveto.rop.R.string.rop_item_constraint_precise)}"), load().rows())
    }

    @Test
    fun `a kind filter keeps only its operations and days, without the balance forecast`() {
        // Direct debit keeps only f2, with family 6; the day title loses its forecast, leaving
        // nothing after the bar.
        future = { listOf(op("f1", "2026-12-18", "-20.00", 8), op("f2", "2026-12-16", "-12.30", 6), op("f3", "2026-12-18", "100.00", 4)) }

        assertEquals(listOf("${dates.formatDayMonthNameCapitalized(LocalDate.of(2026, 12, 16))}|",
            "OP f2:${resources.getString(fr.lorveto.rop.R.string.rop_item_constraint_precise)}"),
            load(OperationType.OPERATION_DIRECT_DEBIT).rows())
    }

    @Test
    fun `a bank failure shows the error`() {
        future = { throw BadResponseException("rop") }
        // The error state carries the fixed message text, not the exception's.
        assertEquals(FutureState.Error("Vos opérations ne peuvent pas être affichées."), load())
    }

    @Test
    fun `the header totals the operations to come of the chosen kind, cleared when the bank then fails`() {
        // Totals: all four operations sum to 60.00 (-20.00 - 12.30 + 100.00 - 7.70); card keeps f1
        // alone at -20.00; payment is expected at 92.30, which is f3 and f4 (100.00 - 7.70).
        future = { listOf(op("f1", "2026-12-18", "-20.00", 8), op("f2", "2026-12-16", "-12.30", 6), op("f3", "2026-12-18", "100.00", 4),
            op("f4", "2026-12-19", "-7.70", 5)) }
        assertEquals(listOf("60.00", "-20.00", "92.30").map { money.formatCurrency(BigDecimal(it)) },
            listOf(OperationType.OPERATION_ALL, OperationType.OPERATION_CARD, OperationType.OPERATION_PAYMENT).map { header(it) })

        future = { throw BadResponseException("rop") }
        // After a failure, the header falls back to the default display model's balance instead of
        // keeping the earlier total.
        assertEquals(RopFutureHeaderDisplayModel().balance, header(OperationType.OPERATION_ALL))
    }
}
