/*
 * Declares reads of category data typed as AccountOperation, on top of what
 * OperationCategoryMapper requires. Implementations choose the data source, and
 * getCategoriesByType narrows the result by the isExpense and isProAccount flags.
 */
package fr.lorveto.budget.android.common.account.infrastructure.operation

import fr.lorveto.comptes.repository.OperationCategoryMapper
import fr.lorveto.shared.entity.operation.Category

interface OperationCategoryRepository : OperationCategoryMapper {
    fun getSubCategories(category: AccountOperation) : List<AccountOperation>
    fun getCategory(category: Category) : AccountOperation
    fun getCategories() : List<AccountOperation>
    fun getCategoryHierarchy() : Map<AccountOperation,List<AccountOperation>>
    fun getCategoriesByType(isExpense: Boolean, isProAccount: Boolean): List<AccountOperation>
    fun hasCategories(): Boolean
}
