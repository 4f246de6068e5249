/*
 * Loads the category donut for one account and budget type.
 */
package fr.lorveto.android.common.account.operation.donut.hub

import fr.lorveto.budget.budget.BudgetType

interface DonutHubPresenter {

    fun loadDonut(accountId: String, type: BudgetType)

}
