package fr.lorveto.hubproduct.newhub.presenter

/**
 * Holds the text, image and action fields of one basic slide, all nullable.
 */
data class SlideShowDisplayModel(
    val icon: String?,
    val capsule: String?,
    val title: String?,
    val text: String?,
    val label: String?,
    val legal: String?,
    val pill: String?,
    val pillBackgroundColor: String?,
    val action: Action?
)
