/*
 * Callbacks the presenter invokes, often on a background thread; the picker activity implements
 * them.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

interface SubCategoryView {
    fun displayAllSubCategories(categories: List<AccountOperation>)
    fun displayError()
    fun displayToolbar(toolBarTitle: String)
    fun displaySubCategorySelected()
}
