/*
 * Drives a category donut screen: it keeps the chosen period, period type, category and sub
 * category, and pushes titles, period lists, date pickers and donut content to the view.
 * showDonutType must run first, since it sets accountId and donutType and loads the period list.
 * showPeriod must run before refresh, because refresh reads donutPeriod. Every selection change
 * ends with updateHeader then refresh, so the header and the donut content stay in step.
 * Subclasses supply the titles, the subtitle and whether sub categories are allowed.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.DateRangeDisplayModel
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutDateDisplayModel
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutRangeDateDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.pfm.interactors.DonutInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.PeriodType
import fr.lorveto.shared.exhaustive
import kotlin.properties.Delegates

abstract class AbstractDonutPresenter(
        val view: DonutView2,
        val pfmDonutInteractor: DonutInteractor,
        val donutContentPresenter: PfmDonutPresenter,
        val categoryPresenter: OperationCategoryRepository,
        val dateFormatter: DateFormatter,
        private val resources: Resources
) : DonutView {

    /**
     * Reading this before showPeriod assigns it throws UninitializedPropertyAccessException, so
     * refresh cannot run until a period has been shown.
     */
    internal lateinit var donutPeriod: DonutPeriod

    var selectedCategory: Category? = null

    var selectedSubCategory: Category? = null

    internal var periodType: PeriodType = PeriodType.MONTH

    /**
     * Reading this before showDonutType assigns it throws IllegalStateException, and so does
     * donutType below.
     */
    var accountId: String by Delegates.notNull()

    var donutType: BudgetType by Delegates.notNull()

    abstract fun getExpensesTitle(): String

    abstract fun getIncomeTitle(): String

    abstract fun getSubtitle(accountId: String): String

    abstract fun isSubCategoryAllowed(donutType: BudgetType, accountId: String): Boolean

    override fun showLoading() {
        /**
         * Resets the category selection: the sub category first if there is one,
         * otherwise the category. Closes the view when nothing is selected.
         */
        if (selectedSubCategory != null) {
            selectedSubCategory = null
        } else if (selectedCategory != null) {
            selectedCategory = null
        } else {
            return view.close()
        }
        // The header is rebuilt before refresh so that its title matches the selection being
        // loaded.
        this.updateHeader()
        this.refresh()
    }

    override fun hideLoading() {
        // The title follows the periodType last stored by showOperation: MONTH picks the month
        // title resource and TRIMESTER picks the trimester one.
        val periodTitle = resources.getString(when (this.periodType) {
            PeriodType.MONTH -> StringResources.monthPeriodTitle
            PeriodType.TRIMESTER -> StringResources.trimesterPeriodTitle
        }.exhaustive)
        view.showPeriodTitle(periodTitle)
    }

    override fun showCategory(category: Category?) {
        if (category != null) {
            // When sub categories are allowed, any previously kept sub category is first cleared.
            if (isSubCategoryAllowed(donutType, accountId)) {
                selectedSubCategory = null
            }
            // A category whose id equals its parent id counts as top level. Any other category is
            // stored as the sub category, and its title shows both the parent label and its own.
            // The year value of the looked-up category is used as the string resource id.
            if (category.categoryId == category.parentCategoryId) {
                selectedCategory = category
                val categoryLabel = categoryPresenter.getCategory(category).year
                view.showCategoryTitle(resources.getString(categoryLabel))
            } else {
                selectedSubCategory = category
                val subCategoryLabel = categoryPresenter.getCategory(category).year
                val parentCategoryLabel = categoryPresenter.getCategory(category.parentCategory).year
                view.showSubCategoryTitle(resources.getString(parentCategoryLabel), resources.getString(subCategoryLabel))
            }
        } else {
            // A null category steps back one level: it clears the sub category if one is set, and
            // otherwise clears the category.
            if (selectedSubCategory != null) {
                selectedSubCategory = null
            } else {
                selectedCategory = null
            }
        }
        this.updateHeader()
        this.refresh()
    }

    override fun showPeriod(donutPeriod: DonutPeriod) {

        this.view.showLoading()

        this.donutPeriod = donutPeriod

        // The earliest selectable start is the day after the history limit. For example, a limit
        // of 2020-01-31 gives 2020-02-01.
        val historyStartDate = this.pfmDonutInteractor.getHistoryLimit(accountId, periodType).plusDays(1)
        val startDate = PfmDonutDateDisplayModel(
                year = donutPeriod.from.year,
                month = donutPeriod.from.monthValue - 1,
                day = donutPeriod.from.dayOfMonth,
                otherDate = donutPeriod.to,
                minDate = historyStartDate.atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                maxDate = donutPeriod.to.minusDays(1).atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                dateString = this.dateFormatter.formatReadableShortMonth(donutPeriod.from)
        )
        val endDate = PfmDonutDateDisplayModel(
                year = donutPeriod.to.year,
                month = donutPeriod.to.monthValue - 1,
                day = donutPeriod.to.dayOfMonth,
                otherDate = donutPeriod.from,
                minDate = donutPeriod.from.plusDays(1).atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                maxDate = this.pfmDonutInteractor.getAccountDate(accountId).atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                dateString = this.dateFormatter.formatReadableShortMonth(donutPeriod.to)
        )
        view.showChart(
                PfmDonutRangeDateDisplayModel(
                        start = startDate,
                        end = endDate
                )
        )

        // The donut is reloaded only after the new period is stored, because refresh reads it.
        this.refresh()

    }

    override fun showDonutType(donutType: BudgetType, accountId: String) {
        this.donutType = donutType
        this.accountId = accountId
        this.updateHeader()
        // Changing the donut type reloads the period list for the current periodType.
        this.showOperation(periodType)
    }

    override fun refresh() {
        donutContentPresenter.showDonut(this.donutType, this.accountId, donutPeriod, selectedCategory, selectedSubCategory)
    }

    override fun showOperation(donutPeriodType: PeriodType) {
        this.periodType = donutPeriodType
        val userFinanceRangeList = this.pfmDonutInteractor.getPeriods(accountId, donutPeriodType)
        // The interactor's list is shown to the view in reverse order.
        val periodOrder = userFinanceRangeList.reversed()
        view.showPeriodList(periodOrder.map { DateRangeDisplayModel(range = this.formatPeriodLabel(it, donutPeriodType), donutPeriod = it) })
    }

    fun formatPeriodLabel(donutPeriod: DonutPeriod, donutPeriodType: PeriodType): String =
            when (donutPeriodType) {
                PeriodType.MONTH -> this.dateFormatter.formatOnlyMonthFull(donutPeriod.from)
                // A trimester label joins the full month names of its first and last dates with "
                // - ".
                PeriodType.TRIMESTER ->
                    listOf(
                            this.dateFormatter.formatOnlyMonthFull(donutPeriod.from),
                            this.dateFormatter.formatOnlyMonthFull(donutPeriod.to)
                    ).joinToString(" - ")
            }

    fun updateHeader() {
        // When no category is resolved, the title falls back to the expenses title for DEPENSES
        // and to the income title for any other type. capitalizeFirstLetter applies only to that
        // fallback, not to a category label.
        val labelResource = donutContentPresenter.resolveSelectedCategory(selectedCategory, selectedSubCategory)
        val text = labelResource?.let { category: Category ->
            resources.getString(this.categoryPresenter.getCategory(category).year)
        } ?: when (donutType) {
            BudgetType.DEPENSES -> this.getExpensesTitle()
            else -> this.getIncomeTitle()
        }.capitalizeFirstLetter()
        view.showHeader(text, this.getSubtitle(this.accountId))
    }


}
