package fr.lorveto.hubproduct.productinformationdetail.infrastructure

/**
 * One slider entry for display: the picture url and the text shown with it.
 */
data class SliderElementViewModel(
    val pictureUrl: String,
    val text: String
)
