package fr.lorveto.hubproduct.productsubhub.infrastructure

/**
 * The element to display at the first level of the product sub hub.
 *
 * @property type The type of the product sub hub element.
 * @property picto Url of the picto.
 * @property title Title of the element.
 * @property text Text of the element to display.
 * @property deepLink DeepLink linked to this element.
 */
data class ProductSubHubElementViewModel(
    val type: String,
    val picto: String,
    val title: String,
    val capsule: String,
    val text: String,
    val deepLink: String,
    val shouldShowTextNewOffer: Boolean,
    val textNewOffer: String,
    val shouldShowTextRSE: Boolean,
    val textRSE: String,
    val isLast: Boolean = false
) : ProductSubHubListItem
