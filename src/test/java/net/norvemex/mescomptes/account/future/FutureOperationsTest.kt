/*
 * Drives FutureToggleHandler with a FutureRopInteractor whose future operations come from the
 * swappable future lambda and whose past side is a RopInteractor built on
 * PastOperationsHistoryTest data. The view keeps the last item list and logs summary, message and
 * error calls; rows() flattens the items into comparable strings. Each test sets future before
 * calling setChecked, and the expected amounts and dates use the same CurrencyFormatter and
 * DateFormatter instances as the handler, so the assertions match whatever those formatters
 * produce.
 */
package net.norvemex.mescomptes.account.future

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.displaymodel.AccountLabel
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.FutureRopInteractor
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.PastOperationsHistoryTest.Companion.op
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.rop.repository.RopRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.android.common.ui.displaymodel.DisplayModel
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel
import net.norvemex.mescomptes.account.displaymodel.FutureOperationDisplayModel
import net.norvemex.mescomptes.account.displaymodel.FutureTitleDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/** The account's future operations by date: each day's title with its total and the balance reached, then its operations; empty list and bank failure. */
@RunWith(RobolectricTestRunner::class)
class FutureOperationsTest {

    /**
     * Summary, message and error calls in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * The last list given to showItems; rows() reads it.
     */
    private var items = listOf<DisplayModel>()
    /**
     * Called on each fetchRop, so reassigning it changes the next load, and a throwing lambda
     * makes that load fail.
     */
    private var future: () -> List<Operation> = { emptyList() }
    private val money = CurrencyFormatter()
    private val dates = DateFormatter()

    /**
     * fetchPosition returns a PastRop with the shared information, empty lists and the query's own
     * start and end dates.
     */
    private val past = RopInteractor(
        object : InstantPositionRepository {
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                PastRop(PastOperationsHistoryTest.information, emptyList(), emptyList(), query.startDate, query.endDate, null)
        },
        PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
        untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
        untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
    )

    private val handler = FutureToggleHandler(
        object : FutureView {
            override fun showLoader() = Unit
            // Qualified with the test class because the parameter is also named items.
            override fun showItems(items: List<DisplayModel>, diffResult: DiffUtil.DiffResult) { this@FutureOperationsTest.items = items }
            override fun showMessage(label: String) { shown += "message:$label" }
            override fun showError(err: ErrorDisplayModel) { shown += "error:${err.code}" }
            override fun hideLoader() = Unit
            override fun showSummary(summary: AccountHeaderDisplayModel) { shown += "summary:${summary.balance}" }
        },
        money, RuntimeEnvironment.getApplication().resources,
        FutureRopInteractor(object : RopRepository {
            // A new FutureRop is built from future() on every call.
            override fun fetchRop(accountId: String) = FutureRop(future(), null)
        }, past),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        dates
    )

    /**
     * A day title becomes its label and its two amounts joined by "|", an operation row becomes
     * its id, and an account label becomes its text.
     */
    private fun rows() = items.map {
        when (it) {
            is FutureTitleDisplayModel -> "${it.label}|${it.balanceForASpecificDate}|${it.futureAmount}"
            is FutureOperationDisplayModel -> it.operationDisplayModel.id
            is AccountLabel -> it.label
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun `future operations are listed by day with the day's total and the balance reached that day`() {
        // they add up to the announced future movement of -42.30
        future = { listOf(op("f1", "2026-12-18", "-20.00"), op("f2", "2026-12-16", "-12.30"), op("f3", "2026-12-18", "-10.00")) }
        // Loads the future operations of C-0001 with the toggle off.
        handler.setChecked("C-0001", false)

        // The summary carries the balance of 1250.50 from the shared past information.
        assertEquals(listOf("summary:1250.50"), shown)
        // Days come out in ascending order although the input is not sorted: on 16 Dec 1250.50 -
        // 12.30 = 1238.20; on 18 Dec -20.00 + -10.00 = -30.00 and 1238.20 - 30.00 = 1208.20.
        // Within a day, f1 and f3 keep their input order.
        assertEquals(listOf(
            "${dates.formatCompleteWithYear(LocalDate.of(2026, 12, 16))}|${money.formatCurrency(BigDecimal("-12.30"))}|${money.formatCurrency(BigDecimal("1238.20"))}",
            "f2",
            "${dates.formatCompleteWithYear(LocalDate.of(2026, 12, 18))}|${money.formatCurrency(BigDecimal("-30.00"))}|${money.formatCurrency(BigDecimal("1208.20"))}",
            "f1", "f3"), rows())
    }

    @Test
    fun `a list short of the announced movement says so, no operation shows a message, and a bank failure an error`() {
        // Only -20.00 of the announced -42.30 is listed.
        future = { listOf(op("f1", "2026-12-18", "-20.00")) }
        handler.setChecked("C-0001", false)
        // The last row is expected to be a notice that operations are left out.
        assertEquals("1 opérations supplémentaires ne sont pas affichées.", rows().last())

        future = { emptyList() }
        // With no operation, the summary is still logged and is followed by the no-operation
        // message.
        handler.setChecked("C-0001", false)
        future = { throw BadResponseException("rop") }
        // A failing fetch is expected to log only the error, with no summary before it.
        handler.setChecked("C-0001", false)
        assertEquals(listOf("summary:1250.50", "summary:1250.50", "message:Aucune opération à venir", "error:BadResponseException"), shown)
    }
}
