/*
 * One assistance category with its display title and icon, availability flags per audience, and
 * the subcategories under it.
 */
package fr.lorveto.assistance.domain

data class AssistanceCategory(
    val title: String,
    val icon: String,
    val isAvailableForPart: Boolean,
    val isAvailableForPro: Boolean,
    val isAvailableForBpf: Boolean,
    val isAvailableForMinors: Boolean,
    val subcategories: List<AssistanceSubCategory>
)
