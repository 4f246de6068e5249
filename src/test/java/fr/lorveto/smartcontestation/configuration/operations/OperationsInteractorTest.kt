/*
 * Checks OperationsInteractor picking card operations for a dispute, with a real presenter, mapper
 * and repository. The repository's data source serves one fixed first page and fails on any later
 * offset. The view turns each call into a short string in shown, and the data source records every
 * request in asked. A test can therefore see both what was displayed and which pages reached the
 * network. Selections live in the flow's selectedOperations map, which the interactor reads and
 * updates and which a test may also fill directly.
 */
package fr.lorveto.smartcontestation.configuration.operations

import androidx.collection.SimpleArrayMap
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.common.domain.CardStatus
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.common.repository.ContestationItem
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationListItem
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationMapper
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsPresenter
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsView
import fr.lorveto.smartcontestation.configuration.operations.interactor.OperationsInteractor
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationMapper
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsRepository
import fr.lorveto.smartcontestation.configuration.operations.repository.JsonSmartContestationOperationsResponse
import fr.lorveto.smartcontestation.configuration.operations.repository.JsonSmartContestationOperationsResponse.Success.CardOperation
import fr.lorveto.smartcontestation.configuration.operations.repository.SmartContestationCardsRequestParams
import java.math.BigDecimal
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Picking the card operations to dispute: paged by 25, selections kept across pages, at most 100. */
@RunWith(RobolectricTestRunner::class)
class OperationsInteractorTest {

    /**
     * View calls encoded as strings, e.g. "total:15.50/2/true" for amount, operation count and
     * read-only flag.
     */
    private val shown = mutableListOf<String>()
    /**
     * Request parameters that reached the data source; a page served from the cache adds nothing
     * here.
     */
    private val asked = mutableListOf<SmartContestationCardsRequestParams>()
    private val flow = ConfigurationInMemory().apply {
        // Saves a selected card into the flow before the interactor is built.
        saveSelectedCard(SmartContestationCreditCard("CB-1", LocalDate.of(2030, 1, 31), null, CardStatus.ACTIVE, "4974 **** 1128", "VISA", CardType.values().first()))
    }
    /**
     * One fixed day, used as both dates of every operation; the result of parse is asserted
     * non-null.
     */
    private val day = SimpleDateFormat("dd/MM/yyyy").parse("14/10/2026")!!
    /**
     * Builds an operation from a code, a signed amount string and its disputable flag, with every
     * other field fixed.
     */
    private fun op(code: String, amount: String, disputable: Boolean = true) =
        CardOperation("EUR", day, day, disputable, "LKPB", amount, code, "CB LKPB $code", "MOINS", "PAIEMENT", null, true)

    private val interactor = OperationsInteractor(
        OperationsPresenter(object : OperationsView {
            // Records only the number of Entry items in a page, ignoring other item kinds.
            override fun showOperations(list: List<OperationListItem>) { shown += "more:" + list.filterIsInstance<OperationListItem.Entry>().size }
            override fun hideLoader() { shown += "end" }
            override fun showError(exception: ErrorDisplayModel) { shown += "error" }
            override fun showTotalAmount(amount: BigDecimal, operationCount: String, amountReadOnly: Boolean, accountPan: String) { shown += "total:$amount/$operationCount/$amountReadOnly" }
            // Recorded as "limit" because this call is expected when a selection beyond the cap is
            // refused.
            override fun showEmptyState() { shown += "limit" }
            override fun setOperationSelected(operationId: String, isSelected: Boolean) { shown += "$operationId=$isSelected" }
            override fun showSelectedOperations(operationListItems: List<OperationListItem>) {
                // Lists the page's entries and marks each selected one with a trailing asterisk,
                // e.g. "page:OP1*, OP2*".
                shown += "page:" + operationListItems.filterIsInstance<OperationListItem.Entry>().joinToString { it.code + if (it.isSelected) "*" else "" }
            }
        }, ContestationErrorHandler(RuntimeEnvironment.getApplication()), OperationMapper(DateFormatter())),
        CardOperationsRepository(CardOperationMapper(), object : DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse> {
            override fun execute(param: SmartContestationCardsRequestParams): JsonSmartContestationOperationsResponse {
                asked += param
                // Only offset 0 succeeds, so every loadMore meets a network failure.
                if (param.offset > 0) throw DataSource.NetworkException("down")
                // Three operations; OP3 is not disputable and is absent from the repainted page in
                // the first test.
                return JsonSmartContestationOperationsResponse.Success(listOf(op("OP1", "10.00"), op("OP2", "5.50"), op("OP3", "99.00", disputable = false)))
            }
            override fun validate(param: SmartContestationCardsRequestParams) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        flow
    )

    @Test
    fun `chosen operations are totalled and stay chosen when the list reloads`() {
        // The first load fetches offset 0, which the repository then caches.
        interactor.reload()
        // Selects -10.00 and then -5.50; the total later shows 15.50 for the two.
        interactor.updateSelection("OP1", true, ContestationItem(BigDecimal("-10.00"), OperationType.PAIEMENT))
        interactor.updateSelection("OP2", true, ContestationItem(BigDecimal("-5.50"), OperationType.PAIEMENT))
        // Clears what the first load and the selections displayed.
        shown.clear()
        // Repaints the page with both entries still selected, then shows the total: 15.50 over 2
        // operations, read-only true.
        interactor.reload()
        // Both loadMore calls end with hideLoader ("end") and record no "error"; only the first
        // reaches the data source, at offset 25.
        interactor.loadMore()
        interactor.loadMore()

        assertEquals(listOf("page:OP1*, OP2*", "total:15.50/2/true", "end", "end"), shown)
        assertEquals(listOf(0, 25), asked.map { it.offset }) // the first page comes back from the cache
    }

    @Test
    fun `a hundredth-and-one operation is refused but any can still be unchosen`() {
        // Fills the selection to 100 directly in the flow, bypassing the interactor.
        repeat(100) { flow.selectedOperations["X$it"] = ContestationItem(BigDecimal.ONE, OperationType.RETRAIT) }
        // The 101st is refused: showEmptyState is called, then OP1 is unticked in the view.
        interactor.updateSelection("OP1", true, ContestationItem(BigDecimal("-10.00"), OperationType.PAIEMENT))
        // Removing one is allowed even at the cap; the total is recomputed from the 99 remaining
        // items of 1, giving 99 over 99.
        interactor.updateSelection("X0", false, ContestationItem(BigDecimal.ONE, OperationType.RETRAIT))

        assertEquals(listOf("limit", "OP1=false", "X0=false", "total:99/99/true"), shown)
    }
}
