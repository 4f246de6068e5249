/*
 * Adapts the shared donut presenter to this app. It takes the income and expenses titles from
 * string resources and always returns an empty subtitle. It decides whether subcategories may be
 * shown by looking the account up through the accounts interactor.
 */
package net.norvemex.mescomptes.account.operations.donut.pfm

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.donut.pfm.AbstractDonutPresenter
import fr.lorveto.android.common.account.operation.donut.pfm.PfmDonutPresenter as AbstractPfmDonutPresenter
import fr.lorveto.android.common.account.operation.donut.pfm.DonutView2
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.InteractorException
import fr.lorveto.pfm.interactors.DonutInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import net.norvemex.mescomptes.R

class PfmDonutPresenter(
    view: DonutView2,
    pfmDonutInteractor: DonutInteractor,
    donutContentPresenter: AbstractPfmDonutPresenter,
    categoryPresenter: OperationCategoryRepository,
    dateFormatter: DateFormatter,
    private val resources: Resources,
    private val accountListInteractor: AccountsInteractor2
) : AbstractDonutPresenter(
    view, pfmDonutInteractor, donutContentPresenter, categoryPresenter, dateFormatter, resources
) {
    /**
     * Subcategories are allowed only for RECETTES donuts on accounts that are not binary, so any
     * other budget type always yields false. If the lookup throws InteractorException, the account
     * is treated as non-binary, so a RECETTES donut still allows subcategories.
     */
    override fun isSubCategoryAllowed(donutType: BudgetType, accountId: String): Boolean {
        val account = try {
            accountListInteractor.findAccountById(accountId)
        } catch (e: InteractorException) {
            null
        }
        val isBinaryAccount = account?.isBinaryAccount() ?: false
        return donutType == BudgetType.RECETTES && !isBinaryAccount
    }

    override fun getSubtitle(accountId: String): String = ""

    override fun getIncomeTitle(): String = resources.getString(R.string.pfm_donut_revenue_title)

    override fun getExpensesTitle(): String = resources.getString(R.string.pfm_donut_exepense_title)
}
