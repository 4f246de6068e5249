/*
 * Fetches per-category totals for one account's current-month period and renders them as a donut
 * card with a legend and top operations. loadDonut stores the account id and budget type first,
 * because the lazy period, isIncome, titleRes and renderDonut all read that stored state. The
 * fetch passes a category argument chosen from the NEW_PFM flag and account eligibility. Rendering
 * goes through CardLegendDonutMapper, and the result reaches the view through a single showDonut
 * call.
 */
package fr.lorveto.android.common.account.operation.donut.hub

import fr.lorveto.android.common.StringResources
import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutMapper
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.pfm.interactors.DonutInteractor
import fr.lorveto.rop.interactors.OperationStatistics
import fr.lorveto.rop.interactors.RopInteractorException
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class DonutHubPresenterImpl(
        val view: DonutHubView,
        private val interactor: OperationStatistics,
        val pfmDonutInteractor: DonutInteractor,
        val featureFlipper: FeatureFlipper,
        val accountInteractor: AccountsInteractor2,
        val categoryDonutHubTransformer: CardLegendDonutMapper
) : DonutHubPresenter {

    lateinit var accountId: String
    private lateinit var type: BudgetType

    /**
     * This is computed once, on first access, with the accountId stored at that moment. A later
     * loadDonut for a different account still reuses the first period.
     */
    private val operationLazy: DonutPeriod by lazy { interactor.currentMonthPeriod(accountId) }

    override fun loadDonut(accountId: String, type: BudgetType) {
        this.accountId = accountId
        this.type = type

        try {
            renderDonut(pfmDonutInteractor.getCategoryTotals(
                    accountId,
                    isIncome(),
                    operationLazy,
                    when {
                        !featureFlipper.isEnabled(FeatureFlag.NEW_PFM) -> Category(0)
                        isIncome() && !isAccountEligible(accountId) -> Category(1200)
                        else -> null
                    }
            ))
        } catch (repositoryException: RopInteractorException) {
            // A fetch failure still renders, with an empty group list, so the view receives an
            // empty donut instead of an error.
            renderDonut(emptyList())
        }
    }

    private val titleRes: Int
        get() = if (type == BudgetType.DEPENSES) StringResources.expensesDonutTitle else StringResources.incomesDonutTitle


    private fun renderDonut(donutOperations: List<OperationGroup>) {
        val donutCategoryDisplayModel = categoryDonutHubTransformer.toCategoryDisplayModels(donutOperations)
        val total = categoryDonutHubTransformer.toTotalDisplayModel(titleRes, interactor.countOperationByCategory(donutOperations), interactor.countAmountOperationByCategory(donutOperations))
        val donutModel = categoryDonutHubTransformer.toDonutModel(donutCategoryDisplayModel, total)

        // This reuses the same cached period as the fetch, so the legend and the totals describe
        // one period.
        val cardLegendDonutDisplayModel = categoryDonutHubTransformer.buildCardLegend(accountId, operationLazy, isIncome(), donutModel, type, true)
        view.showDonut(cardLegendDonutDisplayModel, categoryDonutHubTransformer.toCategoryDisplayModels(interactor.topOperations(donutOperations)))
    }

    private fun isIncome() = type == BudgetType.RECETTES

    private fun isAccountEligible(accountId: String): Boolean {
        return try {
            accountInteractor.findAccountById(accountId).isFamilyEligible
        } catch (e: RepositoryException) {
            false
        }
    }

}
