/*
 * Thin entry point that forwards load, save and select requests unchanged to the category
 * interactor, where all logic and state live.
 */
package net.norvemex.mescomptes.account.operations.categories

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class OperationCategoryController(private val interactor: CategoryInteractor) {

    fun loadCategories(proCategoriesAvailable: Boolean, isProAccount: Boolean) {
        interactor.loadCategories(proCategoriesAvailable, isProAccount)
    }

    fun saveCategory() {
        interactor.saveCategory()
    }

    /**
     * For pro accounts, selecting does not save; saveCategory must then be called separately to
     * save the stored category.
     */
    fun selectCategory(selectedCategory: AccountOperation) {
        interactor.selectCategory(selectedCategory)
    }
}
