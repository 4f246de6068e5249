package fr.lorveto.hubproduct.newhub.presenter

/**
 * Holds one tip category's title, picto and template, all optional.
 */
data class TipCategoryDisplayModel(
    val title: String?,
    val picto: String?,
    val template: String?
)
