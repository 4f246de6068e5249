/*
 * Holds the toolbar and detail texts for a subcategory, plus whether to hide the detail block.
 */
package fr.lorveto.assistance.detail.infrastructure

data class AssistanceDetailSubCategoryDisplayModel(
    val toolbarTitle: String,
    val detailTitle: String,
    val detailDescription: String?,
    val shouldHideAssistanceDetail: Boolean,
)
