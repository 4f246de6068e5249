/*
 * Ties a sub-category id to its own phone number and optional closing sentence.
 */
package fr.lorveto.assistance.detail.domain

data class AssistanceCustomNumber(
    val subCategoryId: Int,
    val phoneNumber: String,
    val closeSentence: String?
)
