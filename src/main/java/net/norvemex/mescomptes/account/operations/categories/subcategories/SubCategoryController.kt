/*
 * Entry point the activity calls from background threads: each method forwards to the interactor,
 * which answers through the presenter.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class SubCategoryController(
    private val interactor: SubCategoryInteractor
) {
    fun load() {
        interactor.loadSubCategories()
    }

    fun selectSubCategory(selectedSubCategory: AccountOperation) {
        interactor.saveSelection(selectedSubCategory)
    }
}
