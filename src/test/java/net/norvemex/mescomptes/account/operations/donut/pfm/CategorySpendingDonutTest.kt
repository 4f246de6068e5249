/*
 * Builds the spending-by-category presenter over a DonutInteractor with NEW_PFM on. Its
 * RopInteractor answers with five operations filtered to the query's dates, or throws a network
 * error while `unreachable` is set. The view records each call in `shown` and keeps the offered
 * periods in `periods`, so a test can pass the last of them back through showPeriod. Each test
 * chooses expenses or income, a period, then a category, and compares the recorded headers,
 * charts, donut summaries and list sizes; amounts and percentages are recorded as formatted, with
 * special spaces made plain.
 */
package net.norvemex.mescomptes.account.operations.donut.pfm

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch

import fr.lorveto.android.common.account.operation.donut.pfm.DonutItemMapper
import fr.lorveto.android.common.account.operation.donut.pfm.DonutSummaryFactory
import fr.lorveto.android.common.account.operation.donut.pfm.DonutView2
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.DateRangeDisplayModel
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutRangeDateDisplayModel
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.pfm.interactors.DonutInteractor
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import fr.lorveto.android.common.account.operation.donut.pfm.PfmDonutPresenter as DonutContentPresenter

/** An account's spending by category: the months offered, the month's expenses by category in the donut, a category opened into its sub-categories. */
@RunWith(RobolectricTestRunner::class)
class CategorySpendingDonutTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private var periods = listOf<DateRangeDisplayModel>()
    /**
     * Read on every fetch, so setting it after the first call makes only later fetches fail.
     */
    private var unreachable = false
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.NEW_PFM, 1) }

    /**
     * Each operation has no execution date, type CARTE, and the label 'OP ' followed by its id.
     */
    private fun op(id: String, date: String, category: Int, amount: String) =
        Operation(id, Category(category), LocalDate.parse(date), null, "OP $id", amount = BigDecimal(amount), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0)

    /**
     * Four operations in December and o5 in November; only o4 is income. In the donut, o1 and o2
     * add up under 100 and o3 under 700, as the assertions show.
     */
    private val history = listOf(op("o1", "2026-12-02", 101, "-54.20"), op("o2", "2026-12-05", 102, "-20.00"), op("o3", "2026-12-08", 701, "-100.00"),
        op("o4", "2026-12-10", 1201, "1500.00"), op("o5", "2026-11-20", 701, "-35.00"))

    private val rop = RopInteractor(
        object : InstantPositionRepository {
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                // Thrown before filtering, so every fetch fails once it is set.
                if (unreachable) throw SimpleNetworkException("unreachable")
                // Keeps operations from the query's start to its end, both included, so the
                // chart's range decides whether o5 appears.
                return PastRop(PastOperationsHistoryTest.information, history.filter { it.date in query.startDate..query.endDate }, emptyList(),
                    query.startDate, query.endDate, null)
            }
        },
        PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
        untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
        untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
    )

    private val view = object : DonutView2 {
        override fun showHeader(title: String, subtitle: String) { shown += "header $title" }
        override fun showChart(dates: PfmDonutRangeDateDisplayModel) { shown += "chart ${dates.start.dateString} - ${dates.end.dateString}" }
        override fun close() { shown += "closed" }
        override fun showSummary(summary: DonutCategoryGroupDisplayModel, showPercent: Boolean) {
            // Each item is recorded as id:amount:percentage, followed by the total. The no-break
            // and narrow no-break spaces of French number formatting become plain spaces, so the
            // expected strings can use ordinary ones.
            shown += summary.donutItemDisplayModelList.joinToString(prefix = "donut ", postfix = " total ${summary.totalDisplayModel.totalAmount}") {
                "${it.category.category().categoryId}:${it.amount}:${it.percentage}"
            }.replace('\u00a0', ' ').replace('\u202f', ' ')
        }
        override fun showPeriodTitle(title: String) = Unit
        // Records only the size of the list.
        override fun showAccountList(accounts: List<OnlineReviewMarker>) { shown += "list of ${accounts.size}" }
        override fun showCategoryTitle(title: String) { shown += "category title" }
        override fun showSubCategoryTitle(parentTitle: String, subTitle: String) { shown += "sub-category title" }
        override fun showPeriodList(periodOrder: List<DateRangeDisplayModel>) {
            periods = periodOrder
            // last() throws on an empty list; the entry records the last period's range, a month
            // name.
            shown += "${periodOrder.size} months, the last ${periodOrder.last().range}"
        }
        override fun showLoading() = Unit
    }

    /**
     * The same switch serves the item mapper and label(), so the checked titles come from the
     * mapper the donut uses.
     */
    private val categories = CategoryPresenterSwitch(flipper, OperationCategoryMapper(resources, ProfileType.PART),
        NewPfmOperationMapper(session, resources, flipper))
    private val donut = DonutInteractor(rop)
    /**
     * The outer and inner presenters share the view and the interactor, so the calls of both land
     * in `shown`.
     */
    private val presenter = PfmDonutPresenter(view, donut,
        DonutContentPresenter(view, donut, DonutItemMapper(CurrencyFormatter(), categories, PercentFormatter()), DonutSummaryFactory(CurrencyFormatter()),
            untouched(OperationDisplayMapper::class.java), flipper, PastOperationsHistoryTest.accountsOfTheBank()),
        categories, DateFormatter(), resources, PastOperationsHistoryTest.accountsOfTheBank())

    /**
     * Looks up the string the switch gives for the category, so expected headers follow the app's
     * own wording.
     */
    private fun label(category: Int) = resources.getString(categories.getCategory(Category(category)).year)

    @Test
    fun `the month's expenses are grouped by category, largest first, and a category opens into its sub-categories`() {
        // Records the header and the offered months, and fills `periods`.
        presenter.showDonutType(BudgetType.DEPENSES, "C-0001")
        presenter.showPeriod(periods.last().donutPeriod)
        presenter.showCategory(Category(100))

        // 700 holds -100.00 and 100 holds -54.20 + -20.00 = -74.20, out of a 174.20 total: 57.405
        // is shown as 57,4 and 42.594 as 42,59; inside 100, 73.045 is shown as 73,04 and 26.954 as
        // 26,95, so percentages are cut to two decimals, with a trailing zero dropped. o4 is
        // income, and o5 is outside the chart's range.
        assertEquals(listOf("header Dépenses", "13 months, the last décembre", "chart 01 déc. 2026 - 14 déc. 2026",
            "donut 700:-100,00 €:57,4 %, 100:-74,20 €:42,59 % total 174,20 €", "list of 2",
            "category title", "header ${label(100)}", "donut 101:-54,20 €:73,04 %, 102:-20,00 €:26,95 % total 74,20 €", "list of 2"), shown)
    }

    @Test
    fun `a month without expenses or an unreachable bank shows an empty donut, keeping the category picked`() {
        presenter.showDonutType(BudgetType.DEPENSES, "C-0001")
        unreachable = true
        // unreachable is set after the first load, so both the month and the category fetch
        // nothing.
        presenter.showPeriod(periods.last().donutPeriod)
        presenter.showCategory(Category(700))

        // drop(3) skips the header, the months and the chart; each empty donut is recorded as one
        // item with id 99998, no amount or percentage, and a zero total.
        assertEquals(listOf("donut 99998:: total 0,00 €", "list of 0", "category title", "header ${label(700)}", "donut 99998:: total 0,00 €",
            "list of 1"), shown.drop(3))
    }

    @Test
    fun `an income category opens into its sub-categories, and one step back returns to all categories`() {
        // Income: o4 is the only one, in 1201, which rolls up into 1200.
        presenter.showDonutType(BudgetType.RECETTES, "C-0001")
        presenter.showPeriod(periods.last().donutPeriod)
        // Clearing keeps only what follows the category choice.
        shown.clear()
        presenter.showCategory(Category(1200))
        // Takes the presenter from the category back to all categories, as the 'header Revenus'
        // entry shows.
        presenter.showLoading()

        // A single item is 100 %; 1 500,00 € shows a space as the thousands separator after the
        // replacements.
        assertEquals(listOf("category title", "header ${label(1200)}", "donut 1201:1 500,00 €:100 % total 1 500,00 €", "list of 1",
            "header Revenus", "donut 1200:1 500,00 €:100 % total 1 500,00 €", "list of 1"), shown)
    }
}
