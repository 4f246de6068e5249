/*
 * Drives the account search presenter against a fake position repository that serves four fixed
 * operations filtered by the query's dates, and records each view call as one string in shown. A
 * result becomes the summed total, a pipe, then one token per row: '#' for a day header, the
 * operation id, or 'more' for the trailing empty row. The expected output shows onQueryChanged
 * re-running the last search text over a new fetch. The failing flag turns every fetch into a
 * BadResponseException, which the view shows as an error.
 */
package net.norvemex.mescomptes.account.operations.search

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel
import fr.lorveto.android.common.account.displaymodel.SearchNoResultDisplayModel
import fr.lorveto.android.common.account.displaymodel.SearchOperationsDisplayModel
import fr.lorveto.android.common.account.operation.OperationLabelPresenter
import fr.lorveto.android.common.account.search.SearchView2
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.OperationSearcher
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.PastOperationsHistoryTest.Companion.op
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Searching an account's operations by name or amount: matches by day with their total, no match, older months on a new query, and a bank failure. */
@RunWith(RobolectricTestRunner::class)
class OperationSearchTest {

    /**
     * View calls in arrival order, each flattened to one string, so a whole scenario is checked
     * with a single list comparison.
     */
    private val shown = mutableListOf<String>()
    /**
     * Read on each fetch, so setting it inside a test makes every later fetch throw.
     */
    private var failing = false
    /**
     * o2 and o3 share 2026-12-10, so they fall under one day header; o4 is months older than the
     * other three.
     */
    private val history = listOf(op("o1", "2026-11-02", "-10.00"), op("o2", "2026-12-10", "250.00"),
        op("o3", "2026-12-10", "-35.50"), op("o4", "2026-07-20", "-5.00"))
    private val resources = RuntimeEnvironment.getApplication().resources
    private val money = CurrencyFormatter()
    /**
     * Every boolean flag reads false and every int flag its default, so no feature flag alters
     * labels or mapping.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    private val accounts = PastOperationsHistoryTest.accountsOfTheBank()
    private val categories = OperationCategoryMapper(resources, ProfileType.PART)

    private val presenter = AccountSearchPresenter(
        RopInteractor(
            object : InstantPositionRepository {
                // Returns only the history operations whose date lies in the query's inclusive
                // start..end range, so the range the presenter asks for decides which operations
                // can match.
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                    if (failing) throw BadResponseException("rop")
                    return PastRop(PastOperationsHistoryTest.information, history.filter { it.date in query.startDate..query.endDate },
                        emptyList(), query.startDate, query.endDate, null)
                }
            },
            accounts, untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        ),
        OperationSearcher(categories),
        object : SearchView2 {
            override fun showAccountList(model: SearchOperationsDisplayModel) {
                // Rows of any other type are recorded by class name, so an unexpected row shows up
                // in the assertion instead of being dropped.
                shown += model.resultsResume + "|" + model.operationsByDate.joinToString(",") {
                    when (it) {
                        is RopSortHeaderDisplayModel -> "#"
                        is OperationDisplayModel -> it.operationDisplayModel.id
                        EmptyDisplayModel -> "more"
                        else -> it.javaClass.simpleName
                    }
                }
            }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error:${errorDisplayModel.code}" }
            // The no-result case records only whether the option to fetch more is visible, not any
            // rows.
            override fun showAccountDetails(model: SearchNoResultDisplayModel) { shown += "none, more to fetch:${model.isVisible}" }
        },
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The error code is the exception's simple class name, which is what the assertions
            // compare.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        money, resources,
        OperationDisplayMapper(DateFormatter(), money, categories, OperationLabelPresenter(flipper), accounts, flipper, resources)
    )

    @Test
    fun `a search lists the matching operations by day with their total, and a new query reaches older months`() {
        // The first search matches o1, o2 and o3, and 250.00 - 35.50 - 10.00 = 204.50; rows group
        // newest day first, 12-10 (o2, o3) and then 11-02 (o1).
        presenter.onSearchResult("C-0001", "op o")
        // The comma acts as the decimal separator: '35,5' matches only o3 at -35.50.
        presenter.onSearchResult("C-0001", "35,5")
        // '5,00' matches nothing among the fetched operations, so the no-result model is shown
        // with more to fetch.
        presenter.onSearchResult("C-0001", "5,00")
        // The last text is still '5,00', and this new fetch brings in o4 (-5.00 on 2026-07-20),
        // which appears only now.
        presenter.onQueryChanged("C-0001")

        assertEquals(listOf(
            money.formatCurrency(BigDecimal("204.50")) + "|#,o2,o3,#,o1,more",
            money.formatCurrency(BigDecimal("-35.50")) + "|#,o3,more",
            "none, more to fetch:true",
            money.formatCurrency(BigDecimal("-5.00")) + "|#,o4,more"), shown)
    }

    @Test
    fun `a bank failure while searching is shown as an error`() {
        // Set before any call, so both the search and the query change reach the throwing fetch.
        failing = true
        presenter.onSearchResult("C-0001", "op")
        presenter.onQueryChanged("C-0001")
        // Each call yields its own error entry, and no result model is shown.
        assertEquals(listOf("error:BadResponseException", "error:BadResponseException"), shown)
    }
}
