/*
 * Wraps an OperationCategoryRepository so callers can list the top-level categories for expense or
 * income and account kind, then drill into a chosen category's subcategories; every query is
 * passed straight to the repository, with nothing cached here.
 */
package fr.lorveto.android.common.account.operation.category

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.entity.operation.Operation

class CategorySelection(val categoryPresenter: OperationCategoryRepository) {

    /**
     * None of these lateinit fields is set in this class, so reading one before a caller assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var accountId: String
    lateinit var operation: Operation
    lateinit var category: AccountOperation

    fun fetchCategories(isExpense: Boolean, isProAccount: Boolean): List<AccountOperation> {
        return categoryPresenter.getCategoriesByType(isExpense, isProAccount)
    }


    fun getSubcategories(category: AccountOperation): List<AccountOperation> {
        return categoryPresenter.getSubCategories(category)
    }

    fun isProAccount(): Boolean {
        return categoryPresenter.hasCategories()
    }

}
