/*
 * A subcategory with a numeric id, the same four availability flags as AssistanceCategory, and
 * exactly one selfcare description.
 */
package fr.lorveto.assistance.domain

data class AssistanceSubCategory(
    val title: String,
    val id: Int,
    val isAvailableForPart: Boolean,
    val isAvailableForPro: Boolean,
    val isAvailableForBpf: Boolean,
    val isAvailableForMinors: Boolean,
    val selfcare: AssistanceSelfcare
)
