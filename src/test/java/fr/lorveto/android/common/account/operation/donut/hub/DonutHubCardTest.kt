/*
 * Feeds DonutHubPresenterImpl a fixed list of card operations through a RopInteractor whose
 * position repository returns only the operations inside the queried date range. NEW_PFM is set to
 * 1 on a flipper that otherwise answers defaults. The view flattens each donut it receives into
 * one string: title, start date, slices as category:amount:percentage, total, operation count and
 * top categories. The tests check the expense card, the income card, and the empty card shown when
 * the repository throws.
 */
package fr.lorveto.android.common.account.operation.donut.hub

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.pfm.interactors.DonutInteractor
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.OperationStatistics
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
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
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper
import net.norvemex.mescomptes.account.operations.donut.hub.DonutPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/** The account's donut card on the operations tab: the current month's expenses or incomes by category, with their top categories. */
@RunWith(RobolectricTestRunner::class)
class DonutHubCardTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private var unreachable = false
    /**
     * In-memory session holding a PART profile; both the flipper and the new category mapper are
     * given it.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }
    /**
     * Int lookups return defaults and boolean lookups false, so NEW_PFM at 1 is the only feature
     * state set here.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.NEW_PFM, 1) }

    /**
     * Builds an unticked card operation named OP plus its id, with the given day, category and
     * amount.
     */
    private fun op(id: String, date: String, category: Int, amount: String) =
        Operation(id, Category(category), LocalDate.parse(date), null, "OP $id", amount = BigDecimal(amount), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0)

    /**
     * Four operations fall in one month and o5 in the month before. o5 never appears in the
     * expected cards because the repository filters by the query's range.
     */
    private val history = listOf(op("o1", "2026-12-02", 101, "-54.20"), op("o2", "2026-12-05", 102, "-20.00"), op("o3", "2026-12-08", 701, "-100.00"),
        op("o4", "2026-12-10", 1201, "1500.00"), op("o5", "2026-11-20", 701, "-35.00"))

    private val rop = RopInteractor(
        object : InstantPositionRepository {
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                if (unreachable) throw SimpleNetworkException("unreachable")
                // The filter uses the query's inclusive start and end dates, so the range the card
                // asks for decides which operations count.
                return PastRop(PastOperationsHistoryTest.information, history.filter { it.date in query.startDate..query.endDate }, emptyList(),
                    query.startDate, query.endDate, null)
            }
        },
        PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
        untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
        untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
    )

    private val categories = CategoryPresenterSwitch(flipper, OperationCategoryMapper(resources, ProfileType.PART),
        NewPfmOperationMapper(session, resources, flipper))

    /**
     * Joins the slices with the default comma separator, each as categoryId:amount:percentage,
     * with special spaces made plain.
     */
    private fun slices(list: List<CategoryGroupDisplayModel>) =
        list.joinToString { "${it.category.category().categoryId}:${it.amount}:${it.percentage}" }.replace('\u00a0', ' ').replace('\u202f', ' ')

    private val view = object : DonutHubView {
        override fun showDonut(cardLegendDonut: CardLegendDonutDisplayModel, topOperations: List<CategoryGroupDisplayModel>) {
            // The cast expects the card's data to be a category-group donut; any other type fails
            // the test with a ClassCastException.
            val donut = cardLegendDonut.data as DonutCategoryGroupDisplayModel
            shown += "${resources.getString(donut.totalDisplayModel.totalTitle)} from ${cardLegendDonut.fromDate}: " +
                "${slices(donut.donutItemDisplayModelList)} total ${donut.totalDisplayModel.totalAmount.replace('\u00a0', ' ').replace('\u202f', ' ')}" +
                " in ${donut.totalDisplayModel.operationsCount}; top ${slices(topOperations)}"
        }
    }

    /**
     * OperationStatistics and DonutInteractor both read through the same rop, so both see the same
     * filtered history.
     */
    private val presenter = DonutHubPresenterImpl(view, OperationStatistics(rop, Clock.systemUTC()), DonutInteractor(rop), flipper,
        PastOperationsHistoryTest.accountsOfTheBank(), DonutPresenter(categories, CurrencyFormatter(), PercentFormatter()))

    @Test
    fun `the card shows the month's expenses by category, largest first`() {
        presenter.loadDonut("C-0001", BudgetType.DEPENSES)

        // Expenses: 101 (-54,20) and 102 (-20,00) appear together under 100 as -74,20, and 701
        // appears under 700 as -100,00, for a total of 174,20 over 3 operations. 100 / 174,20 ≈
        // 57,4053 % is expected as 57,4, and 74,20 / 174,20 ≈ 42,5947 % as 42,59. The top list
        // repeats both slices, largest first.
        assertEquals(listOf("Dépenses from 01/12/2026: 700:-100,00 €:57,4 %, 100:-74,20 €:42,59 % total 174,20 € in 3; " +
            "top 700:-100,00 €:57,4 %, 100:-74,20 €:42,59 %"), shown)
    }

    @Test
    fun `the incomes card shows the month's incomes, and an unreachable bank an empty card`() {
        // Incomes: only o4, category 1201, so one slice at 100 % and a total of 1 500,00 € over 1
        // operation. Unlike the expense categories, its id is expected unchanged.
        presenter.loadDonut("C-0001", BudgetType.RECETTES)
        unreachable = true
        // With the repository throwing, loadDonut still calls showDonut with no slices, a 0,00 €
        // total and an empty top list, and the exception does not reach the test.
        presenter.loadDonut("C-0001", BudgetType.DEPENSES)

        assertEquals(listOf("Revenus from 01/12/2026: 1201:1 500,00 €:100 % total 1 500,00 € in 1; top 1201:1 500,00 €:100 %",
            "Dépenses from 01/12/2026:  total 0,00 € in 0; top "), shown)
    }
}
