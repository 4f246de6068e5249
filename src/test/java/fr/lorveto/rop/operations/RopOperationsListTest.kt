/*
 * Drives RopOperationsViewModel through a real RopInteractor whose position repository serves
 * `history`, filtered to each query's date range, or throws `failure` when that is set. The tests
 * reassign those two fields between calls to change what the next fetch sees.
 * Dispatchers.Unconfined runs the loads on the calling thread, and operationsState is read right
 * after each call. shown() flattens an Items state into title dates and block lines, so a page's
 * content can be compared as strings.
 */
package fr.lorveto.rop.operations

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.OperationSorter
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.PastOperationsHistoryTest.Companion.op
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/**
 * The new home's past operations of an account, beyond the first page that HomeDashboardScreenTest shows: three more months at a
 * time back to thirteen months, and the bank's failure.
 */
@RunWith(RobolectricTestRunner::class)
class RopOperationsListTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val dates = DateFormatter()
    private val money = CurrencyFormatter()
    /**
     * The repository reads this field on every fetch, so reassigning it changes only the loads
     * made after that.
     */
    private var history = listOf(op("o4", "2026-07-20"))
    /**
     * When this is not null, every fetch throws it before any PastRop is built.
     */
    private var failure: ServiceException? = null

    private val viewModel = RopOperationsViewModel(Dispatchers.Unconfined,
        RopInteractor(
            object : InstantPositionRepository {
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                    failure?.let { throw it }
                    // The range is inclusive on both ends, so an operation is served only by a
                    // query whose period covers its date.
                    return PastRop(PastOperationsHistoryTest.information, history.filter { it.date in query.startDate..query.endDate }, emptyList(),
                        query.startDate, query.endDate, null)
                }
            },
            // the stand-in's current account is dated 14/12/26
            PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        ),
        OperationSorter(), RopTransformer(dates, money, resources, DefaultTokenProvider()), resources)

    /**
     * Any state other than Items becomes its toString, so a wrong state still shows up readably in
     * the assertion.
     */
    private fun shown() = when (val state = viewModel.operationsState.value) {
        is RopOperationsState.Items -> state.items.map {
            when (it) {
                is RopListItem.Title -> it.date
                is RopListItem.Block -> it.operations.joinToString(",") { card -> "${card.title} ${card.amount}" }
            }
        }
        else -> listOf(state.toString())
    }

    @Test
    fun `an empty period offers three more months, down to thirteen months back where it offers no more`() {
        viewModel.loadOperations("C-0001")
        // The only operation lies outside the first period, so the first page is empty and offers
        // three more months.
        assertEquals(RopOperationsState.LoadMore("Afficher 3 mois de plus"), viewModel.operationsState.value)

        viewModel.loadMoreOperations("C-0001")
        // One extension reaches that operation, so the first row is the title for its day.
        assertEquals(dates.formatDayMonthNameCapitalized(LocalDate.of(2026, 7, 20), true), shown().first())

        history = emptyList()
        // With nothing left to find, three more empty extensions end on NoMoreOperations, which
        // keeps the same label.
        repeat(3) { viewModel.loadMoreOperations("C-0001") }
        assertEquals(RopOperationsState.NoMoreOperations("Afficher 3 mois de plus"), viewModel.operationsState.value)
    }

    @Test
    fun `a bank failure shows the error instead of the list`() {
        // This is set before the first load, so the very first fetch throws.
        failure = ServiceException("down")
        viewModel.loadOperations("C-0001")

        assertEquals(RopOperationsState.Error("Vos opérations ne peuvent pas être affichées."), viewModel.operationsState.value)
    }
}
