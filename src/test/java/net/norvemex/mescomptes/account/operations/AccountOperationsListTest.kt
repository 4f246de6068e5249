/*
 * Builds an AccountOperationsPresenter with a view that records each call as a string in `shown`,
 * a RopInteractor whose position repository answers from `history` within the query's dates, and a
 * fixed clock. While `failing` is set, that repository throws instead. The tests call the
 * presenter's load and sort methods in turn and compare the whole recorded sequence, so the order
 * of view calls is part of what is checked. row() turns each list item into a short token: '#' for
 * a sort header, the operation id, 'more' or 'loader' for the two empty models.
 */
package net.norvemex.mescomptes.account.operations

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel2
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel
import fr.lorveto.android.common.account.operation.OperationLabelPresenter
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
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
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel
import net.norvemex.mescomptes.account.displaymodel.NoOperationDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import java.math.BigDecimal

/** The account's operations tab: the header, the operations by day with a "more" button that fetches older ones, other sorts, an unauthorised list and a bank failure. */
@RunWith(RobolectricTestRunner::class)
class AccountOperationsListTest {

    private val shown = mutableListOf<String>()
    /**
     * Read on each fetch, so setting it mid-test makes only later fetches fail.
     */
    private var failing = false
    /**
     * o2 and o3 share a day, o1 is an earlier month, and o4 is far enough back that the assertions
     * show it only after older operations are loaded.
     */
    private val history = listOf(op("o1", "2026-11-02", "-10.00"), op("o2", "2026-12-10", "250.00"),
        op("o3", "2026-12-10", "-35.50"), op("o4", "2026-07-20", "-5.00"))
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Every boolean flag reads false and every int flag its default.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    private val accounts = PastOperationsHistoryTest.accountsOfTheBank()

    private val presenter = AccountOperationsPresenter(
        object : AccountOperationsView {
            override fun showAccountHeader(accountHeader: AccountHeaderDisplayModel) { shown += "header:${accountHeader.balance}" }
            override fun showBanners() = Unit
            override fun showRopLoadingState() = Unit
            override fun showRopFeature() = Unit
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            // Each call records one entry with the items joined by commas, so each refresh of the
            // list shows up as a whole new entry.
            override fun showOperationItems(operationItems: List<OnlineReviewMarker>) { shown += operationItems.joinToString(",") { row(it) } }
            override fun showNoMoreOperations() { shown += "no-more" }
            // Records the text and the canLoadMore flag of the state shown in place of the list.
            override fun showOperationsState(show: NoOperationDisplayModel) { shown += "state:${show.text}/${show.canLoadMore}" }
            override fun showOverdraftFacilities(overdraftFacilities: BigDecimal) = Unit
        },
        RopInteractor(
            object : InstantPositionRepository {
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                    // Thrown before any filtering, so once failing is set every fetch fails
                    // whatever the dates.
                    if (failing) throw BadResponseException("rop")
                    // Keeps operations dated from the query's start to its end, both included; the
                    // range the presenter asks for decides which of history appears.
                    return PastRop(PastOperationsHistoryTest.information, history.filter { it.date in query.startDate..query.endDate },
                        emptyList(), query.startDate, query.endDate, null)
                }
            },
            accounts, untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        ),
        OperationDisplayMapper(DateFormatter(), CurrencyFormatter(), OperationCategoryMapper(resources, ProfileType.PART),
            OperationLabelPresenter(flipper), accounts, flipper, resources),
        OperationSorter(),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Turns a failure into an error whose code is the exception's simple class name, read
            // back as error:BadResponseException; a null exception would throw here.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        resources, DateFormatter(), flipper, Clock.fixed(Instant.parse("2026-12-15T10:00:00Z"), ZoneOffset.UTC)
    )

    private fun row(item: OnlineReviewMarker) = when (item) {
        is RopSortHeaderDisplayModel -> "#"
        is OperationDisplayModel -> item.operationDisplayModel.id
        // EmptyDisplayModel and EmptyDisplayModel2 are matched by equality as objects, not by
        // type.
        EmptyDisplayModel -> "more"
        EmptyDisplayModel2 -> "loader"
        else -> item.javaClass.simpleName
    }

    @Test
    fun `the tab shows the header and the last operations by day, and more fetches three older months`() {
        // Loads the header first, so its entry is recorded first.
        presenter.loadAccountHeader("C-0001", false)
        presenter.sortOperations("C-0001", OperationSortOption.BY_DESCENDING_DATE, true)
        // Widens the range once: the list is sent again in full with o4's day added.
        presenter.loadOperations("C-0001", true)

        // Balance 1250.50; then o2 and o3 under one day header, o1 under another, and more; after
        // the wider load o4 gets its own day header and more stays at the end.
        assertEquals(listOf("header:1250.50", "#,o2,o3,#,o1,more", "#,o2,o3,#,o1,#,o4,more"), shown)
    }

    @Test
    fun `sorts by amount or oldest first without a more button, an unauthorised list says so, a bank failure is an error`() {
        // By amount ascending: o3 at -35.50, o1 at -10.00, o2 at 250.00, with no day headers and
        // no more token; o4 is outside the range.
        presenter.sortOperations("C-0001", OperationSortOption.BY_ASCENDING_AMOUNT, true)
        // Oldest first: o1's day, then the shared day of o2 and o3, each with its header, again
        // with no more token.
        presenter.sortOperations("C-0001", OperationSortOption.BY_ASCENDING_DATE, true)
        // With false, the view gets the not-authorised state with canLoadMore false and no items.
        presenter.sortOperations("C-0001", OperationSortOption.BY_DESCENDING_DATE, false)
        failing = true
        // failing is set before this load, so no header is recorded, only the error.
        presenter.loadAccountHeader("C-0001", false)

        // Four entries in call order: the amount sort, the oldest-first sort, the not-authorised
        // state, and the error.
        assertEquals(listOf("o3,o1,o2", "#,o1,#,o2,o3",
            "state:Vous n'êtes pas autorisé à consulter les opérations de ce compte./false", "error:BadResponseException"), shown)
    }
}
