package fr.lorveto.hubproduct.productsubhub.infrastructure

/**
 * Business model containing all the elements to display.
 *
 * @property subTitle Sub title to display.
 * @property subHubProducts List of elements to display at the first level of the product sub hub.
 */
data class ProductSubHubModel(
    val subTitle: String?,
    val subHubProducts: List<ProductSubHubListItem>,
    val shouldShowSubhubV2List: Boolean = false,
    val shouldShowCelebrusBanner: Boolean = false
)
