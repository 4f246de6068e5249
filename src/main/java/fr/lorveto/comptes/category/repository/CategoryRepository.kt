/*
 * Declares the single operation that saves a category for an operation from a save configuration;
 * it may fail with a service exception or a business-rule exception.
 */
package fr.lorveto.comptes.category.repository

import fr.lorveto.comptes.category.entity.CategorySaveConfiguration
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.ServiceException

interface CategoryRepository {

    @Throws(ServiceException::class, BusinessRuleException::class)
    fun saveCategory(configuration: CategorySaveConfiguration)

}
