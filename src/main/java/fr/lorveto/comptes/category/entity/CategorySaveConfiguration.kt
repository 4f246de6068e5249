/*
 * Bundles the account, the operation and the new category for one category save.
 */
package fr.lorveto.comptes.category.entity

import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation

data class CategorySaveConfiguration(
    val accountId: String,
    val operation: Operation,
    val category: Category
)
