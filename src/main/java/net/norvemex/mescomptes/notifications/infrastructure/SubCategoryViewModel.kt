/*
 * Holds one subcategory's check state, label, preference ids and optional link.
 */
package net.norvemex.mescomptes.notifications.infrastructure

data class SubCategoryViewModel(
    val isChecked: Boolean,
    val label: String,
    val preferencesIds: List<String>,
    val linkLearnMore: String?
)
