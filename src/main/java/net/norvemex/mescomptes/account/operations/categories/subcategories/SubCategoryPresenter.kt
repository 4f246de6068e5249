/*
 * Relays interactor results to the view; its only conversion turns a resource id into the toolbar
 * title text.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

import android.content.res.Resources
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class SubCategoryPresenter(
    private val view: SubCategoryView,
    private val resources: Resources
) {

    fun showSubCategories(categories: List<AccountOperation>) {
        view.displayAllSubCategories(categories)
    }

    fun showError() {
        view.displayError()
    }

    fun showToolbarTitle(toolBarTextRes: Int) {
        // getString throws Resources.NotFoundException if the id matches no string resource.
        val title = resources.getString(toolBarTextRes)
        view.displayToolbar(title)
    }

    fun showSelected() {
        view.displaySubCategorySelected()
    }
}
