/*
 * Builds a category donut for the main account over the current-month period. The subclass's
 * subtype sets whether income or expenses are summarized. Only the summary call falls back to an
 * empty list on failure. Lookups of the account and the period, and the counts, are not caught.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.widget.CategoryDonutWidget
import fr.lorveto.core.entity.widget.Widget
import fr.lorveto.rop.interactors.OperationStatistics
import fr.lorveto.rop.interactors.RopInteractorException
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.Clock

abstract class BaseDashboardInteractor(
    private val clock: Clock,
    private val accountInteractor: AccountsInteractor2,
    private val interactor: OperationStatistics
) : DashboardInteractor {

    override fun loadWidget(param: String): Widget? {
        val account = accountInteractor.mainAccount()
        // Any subtype other than INCOME requests non-income operations.
        val isIncome = getWidgetType() == CategoryDonutWidget.CategoryDonutSubtype.INCOME
        // The period sits outside the try, so its failures propagate to the caller.
        val period = interactor.currentMonthPeriod(account.accountId)

        /*
         * If we cannot fetch data for 'this period', we default to displaying nothing
         */
        val groups = try {
            interactor.summarizeByCategory(account.accountId, isIncome, period)
        } catch (ropInteractorError: RopInteractorException) {
            emptyList<OperationGroup>()
        } catch (bnpNetworkException: BnpNetworkException) {
            emptyList<OperationGroup>()
        }

        // Counts and amounts come from the same groups list, which may be empty after a caught
        // failure.
        val countAll = interactor.countOperationByCategory(groups, null)
        val amountAll = interactor.countAmountOperationByCategory(
            groups,
            null
        )
        return CategoryDonutWidget(
            account.accountId,
            getWidgetType(),
            groups,
            countAll,
            amountAll,
            period
        )
    }

    /**
     * Called twice per load, for the income flag and for the widget itself.
     */
    abstract fun getWidgetType(): CategoryDonutWidget.CategoryDonutSubtype
}
