/*
 * Loads category totals for an account and period, then feeds two outputs of a DonutView2: the
 * donut with its summary and selected slice, and an item list. With no subcategory selected, the
 * list repeats the donut items. With a subcategory selected, the list holds that subcategory's
 * total followed by its operations grouped by date. A RopInteractorException swaps in a
 * placeholder donut with an empty summary and at most one zero-amount item. showAccountList runs
 * after both the normal path and that exception path.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel
import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.android.common.account.operation.OperationItemsMapper.OperationStatus.NONE
import fr.lorveto.android.common.account.operation.OperationItemsMapper.MoreOperationState.NO_MORE_OPERATION
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.budget.budget.BudgetType.RECETTES
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.pfm.interactors.DonutInteractor
import fr.lorveto.rop.interactors.RopInteractorException
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.math.BigDecimal

class PfmDonutPresenter(
    @JvmField val view: DonutView2,
    @JvmField val pfmDonutInteractor: DonutInteractor,
    @JvmField val groupPresenter: DonutItemMapper,
    @JvmField val totalPresenter: DonutSummaryFactory,
    @JvmField val ropPresenterHelper: OperationItemsMapper,
    @JvmField val featureFlipper: FeatureFlipper,
    @JvmField val accountListInteractor: AccountsInteractor2
) {
    fun showDonut(
        donutType: BudgetType,
        accountId: String, donutPeriod: DonutPeriod,
        selectedTopLevelCategory: Category?,
        selectedSubCategory: Category?
    ) {
        // Filled in order during the try, reset in the catch, and always sent to showAccountList
        // at the end.
        val accountDonutItems = mutableListOf<OnlineReviewMarker>()

        try {

            // Only RECETTES passes true as the credit flag; every other BudgetType passes false to
            // each interactor call below.
            val pfmDataIsCredit = donutType == RECETTES
            // get data for donut
            val pfmDataModels = pfmDonutInteractor.getCategoryTotals(accountId, pfmDataIsCredit, donutPeriod, computeFilteredCategoryForRequest(donutType,selectedTopLevelCategory, accountId) )
            // create list display model for donut
            val donutItems = groupPresenter.toDonutItems(pfmDataModels, selectedTopLevelCategory != null)

            // create summary
            val summary = totalPresenter.summarize(
                if (selectedSubCategory != null) listOf(pfmDonutInteractor.findCategoryTotal(accountId,pfmDataIsCredit,donutPeriod,selectedSubCategory)) else pfmDataModels
            )

            // position of the selected subcategory among the donut items
            val selectedPosition = if (selectedSubCategory != null) pfmDataModels.indexOfFirst { it.category == selectedSubCategory  } else -1

            // add subcategory item?
            if (selectedSubCategory != null) {
                accountDonutItems.add(0,groupPresenter.toDonutItem(pfmDonutInteractor.findCategoryTotal(accountId,pfmDataIsCredit,donutPeriod,selectedSubCategory)))
            }
            // add operation item or category items?
            if (selectedSubCategory != null) {
                // buildOperationItems declares RopInteractorException, and it can throw after the
                // item above was added.
                accountDonutItems.addAll(buildOperationItems(accountId, pfmDataIsCredit, donutPeriod, selectedSubCategory))
            }
            else {
                // With no subcategory selected, the list reuses the same display models that the
                // donut shows.
                accountDonutItems.addAll(donutItems)
            }

            // selectedPosition is -1 when no subcategory is selected or when indexOfFirst finds it
            // nowhere among the totals. The boolean tells the view whether a top-level category is
            // selected.
            view.showSummary(
                DonutCategoryGroupDisplayModel(donutItems, summary, selectedPosition), selectedTopLevelCategory != null
            )

        } catch (e: RopInteractorException) {
            // show an empty donut and summary
            view.showSummary(
                DonutCategoryGroupDisplayModel(
                    listOf(
                        CategoryGroupDisplayModel(
                            0.0,
                            "",
                            "",
                            0,
                            NewPfmCategoryDisplayModel.uncategorized
                        )
                    ),
                    totalPresenter.emptySummary(),
                    -1
                ), false
            )

            // Drops anything added before the failure, such as the subcategory total added at
            // index 0 when buildOperationItems then throws.
            accountDonutItems.clear()
            val realSelectedCategory = resolveSelectedCategory(selectedTopLevelCategory, selectedSubCategory)

            // With neither category selected the list stays empty. Otherwise it gets a single item
            // with a zero amount for the subcategory if there is one, else for the top-level
            // category.
            if(realSelectedCategory!=null) {
                accountDonutItems.add(groupPresenter.toDonutItem(
                    OperationGroup(
                        realSelectedCategory,
                        BigDecimal.ZERO
                    )
                ))
            }
        }

        view.showAccountList(accountDonutItems)
    }

    /**
     * Chooses the category filter sent to getCategoryTotals. With NEW_PFM off, the result is
     * always Category(0) whatever is selected. With NEW_PFM on, a RECETTES donut for an account
     * whose indicators say hasNoRevenue uses Category(1200). Every other case passes the selected
     * top-level category through, which may be null.
     */
    private fun computeFilteredCategoryForRequest(donutType: BudgetType, category: Category?, accountUid:String): Category? {
        return if (!featureFlipper.isEnabled(FeatureFlag.NEW_PFM)) {
            Category(0)
        } else {
            // Because of the short-circuit, the account is looked up only for RECETTES donuts.
            if (donutType == RECETTES && accountListInteractor.findAccountById(accountUid).indicators.hasNoRevenue) {
                Category(1200)
            } else {
                category
            }
        }
    }

    @Throws(RopInteractorException::class)
    fun buildOperationItems(
        accountId: String, isCredit: Boolean, donutPeriod: DonutPeriod, selectedCategory: Category
    ): List<OnlineReviewMarker> {
        // Fetches this category's operations grouped by date and hands them to buildItems with the
        // state fixed to NO_MORE_OPERATION and the status to NONE. An interactor failure
        // propagates to the catch in showDonut.
        return ropPresenterHelper.buildItems(pfmDonutInteractor.groupOperationsByDate(
            accountId,
            isCredit,
            donutPeriod, selectedCategory
        ),false, NO_MORE_OPERATION, accountId, NONE)
    }

    // the subcategory takes precedence over its top-level category
    fun resolveSelectedCategory(selectedTopLevelCategory: Category?, selectedSubCategory: Category?): Category? {
        // The result is null only when both categories are null.
        return selectedSubCategory ?: selectedTopLevelCategory
    }

}
