/*
 * Combines two repositories to produce the contact screen model for one sub-category. The contact
 * payload is loaded first, then the category tree is searched for the matching sub-category, and
 * both are handed to the injected ContactBuilder. A contact still loading, a category failure or
 * an unknown id yields null rather than an error.
 */
package fr.lorveto.assistance.detail.interactor

import fr.lorveto.assistance.detail.domain.AssistanceContactEntity
import fr.lorveto.assistance.detail.repository.AssistanceResult
import fr.lorveto.assistance.detail.repository.ContactRepository
import fr.lorveto.assistance.domain.AssistanceCategories
import fr.lorveto.assistance.domain.AssistanceSubCategory
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository
import fr.lorveto.assistance.repository.AssistanceCategoriesResult

class ContactDetailInteractor(
        private val repository: AssistanceCategoriesRepository,
        private val repositoryContact: ContactRepository,
        private val contactBuilder: ContactBuilder
) {
    /**
     * Categories are loaded only after the contact has loaded successfully; a null sub-category
     * short-circuits through let and skips building.
     */
    fun findContact(subCategoryId: Int): AssistanceContactEntity? {
        return when(val result = repositoryContact.loadContact()) {
            AssistanceResult.Loading -> null
            is AssistanceResult.Success -> {
                val subCategory: AssistanceSubCategory? = findSubCategory(subCategoryId)
                subCategory?.let { contactBuilder.buildContact(subCategoryId, result.assistanceContact, it.selfcare) }
            }
        }
    }

    fun findSubCategory(subCategoryId: Int): AssistanceSubCategory? {
        return when(val result = repository.loadCategories()) {
            AssistanceCategoriesResult.Failure -> null
            is AssistanceCategoriesResult.Success -> findSubCategoryInCategories(result.assistanceCategories, subCategoryId)
        }
    }

    /**
     * Flattens every category's subcategories in order and returns the first with the id, so a
     * duplicated id resolves to the earliest category.
     */
    private fun findSubCategoryInCategories(
            assistanceCategories: AssistanceCategories,
            subCategoryId: Int
    ): AssistanceSubCategory? =
            assistanceCategories.categories
                    .flatMap { it.subcategories }
                    .firstOrNull { it.id == subCategoryId }
}
