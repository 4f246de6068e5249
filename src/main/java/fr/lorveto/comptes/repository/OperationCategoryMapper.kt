/*
 * Declares a conversion from an operation Category to a display label String.
 */
package fr.lorveto.comptes.repository

import fr.lorveto.shared.entity.operation.Category

interface OperationCategoryMapper {

    fun toLabel(category: Category): String

}
