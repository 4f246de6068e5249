/*
 * Works on the shared CategorySelection: loading reads the current category's sub-categories and
 * sends them, or an error, to the presenter, while saving replaces the current category with the
 * chosen one.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

import fr.lorveto.android.common.account.operation.category.CategorySelection
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class SubCategoryInteractor(private val inMemory: CategorySelection, private val presenter: SubCategoryPresenter) {

    fun loadSubCategories() {
        // The category's year value is passed on and used by the presenter as a string resource
        // id.
        presenter.showToolbarTitle(inMemory.category.year)
        val allSubcategories = inMemory.getSubcategories(inMemory.category)
        // An empty list takes the error path rather than showing an empty list.
        if (allSubcategories.isNotEmpty()) {
            presenter.showSubCategories(allSubcategories)
        } else {
            presenter.showError()
        }
    }

    fun saveSelection(selectedSubCategory: AccountOperation) {
        // This overwrites the shared category, so later readers of this CategorySelection see the
        // chosen sub-category.
        inMemory.category = selectedSubCategory
        presenter.showSelected()
    }
}
