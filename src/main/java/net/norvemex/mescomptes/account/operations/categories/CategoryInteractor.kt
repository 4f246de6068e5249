/*
 * Loads categories from the in-memory selection and routes category choices. A pick is stored in
 * that shared selection, then either saved through the repository or, for pro accounts, held while
 * the presenter shows the PFM dialog.
 */
package net.norvemex.mescomptes.account.operations.categories

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.category.CategorySelection
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.comptes.category.entity.CategorySaveConfiguration
import fr.lorveto.comptes.category.repository.CategoryRepository

class CategoryInteractor(
        private val presenter: CategoryPresenter,
        private val inMemory: CategorySelection,
        private val resources: Resources,
        private val modifyCategoryRepository: CategoryRepository
) {
    fun loadCategories(isExpense: Boolean, isProAccount: Boolean) {
        // Items are sorted by the string resolved from each item's year resource, so the order
        // follows the device language rather than resource ids.
        val categories = inMemory.fetchCategories(isExpense, isProAccount).sortedBy { resources.getString(it.year) }
        presenter.showCategories(categories, inMemory.isProAccount())
    }

    fun saveCategory() {
        // Account id, operation and category are all read back from the selection, so a category
        // must already be stored there before this runs.
        modifyCategoryRepository.saveCategory(CategorySaveConfiguration(inMemory.accountId, inMemory.operation, inMemory.category.category()))
        presenter.onCategorySaved()
    }

    fun selectCategory(selectedCategory: AccountOperation) {
        inMemory.category = selectedCategory
        if (inMemory.isProAccount()) {
            presenter.onPfmRequired()
        } else {
            saveCategory()
        }
    }
}
