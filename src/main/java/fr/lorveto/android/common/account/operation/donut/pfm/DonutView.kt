/*
 * Callbacks a donut screen implements so other code can drive its loading state, category, period,
 * donut type, refresh and operation display; DatePeriodPicker reports dates through showPeriod.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.PeriodType

interface DonutView {

    fun showLoading()

    fun hideLoading()

    fun showCategory(category: Category?)

    fun showPeriod(donutPeriod: DonutPeriod)

    fun showDonutType(donutType: BudgetType, accountUid:String)

    fun refresh()

    fun showOperation(periodType: PeriodType)

}
