/*
 * Supplies the INCOME subtype to the shared donut loader. The loader turns it into the income flag
 * for the main account's current-month category summary.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.widget.CategoryDonutWidget
import fr.lorveto.rop.interactors.OperationStatistics
import org.threeten.bp.Clock

class IncomeDashboardInteractor(
    clock: Clock,
    accountInteractor: AccountsInteractor2,
    interactor: OperationStatistics
) : BaseDashboardInteractor(clock, accountInteractor, interactor) {

    override fun getWidgetType(): CategoryDonutWidget.CategoryDonutSubtype {
        return CategoryDonutWidget.CategoryDonutSubtype.INCOME
    }
}
