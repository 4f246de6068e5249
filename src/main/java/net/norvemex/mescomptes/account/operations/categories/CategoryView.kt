/*
 * Screen contract that the presenter drives. showCategories accepts a nullable list, so
 * implementations must handle null.
 */
package net.norvemex.mescomptes.account.operations.categories

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

interface CategoryView {
    fun showCategories(categories: List<AccountOperation>?, isPfmEnabled: Boolean)
    fun close()
    fun showPfmDialog()
}
