/*
 * Screen contract that AbstractDonutPresenter drives, covering headers, titles, the period list,
 * the date range chart and closing. Only the presenter's calls show how it is used.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.DateRangeDisplayModel
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutRangeDateDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel
import fr.lorveto.comptes.android.common.OnlineReviewMarker

interface DonutView2 {

    fun showHeader(title: String, subtitle: String)

    /**
     * Receives start and end date models, each holding its selectable minimum and maximum in epoch
     * milliseconds.
     */
    fun showChart(dates: PfmDonutRangeDateDisplayModel)

    /**
     * The presenter calls this when nothing is left to deselect.
     */
    fun close()

    fun showSummary(summary: DonutCategoryGroupDisplayModel, showPercent: Boolean)

    fun showPeriodTitle(title: String)

    fun showAccountList(accounts: List<OnlineReviewMarker>)

    fun showCategoryTitle(title: String)

    fun showSubCategoryTitle(parentTitle: String, subTitle: String)

    fun showPeriodList(periodOrder: List<DateRangeDisplayModel>)

    fun showLoading()
}
