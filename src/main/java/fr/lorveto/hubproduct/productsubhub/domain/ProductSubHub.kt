/*
 * Sub-hub page model in which only title and sections are required.
 */
package fr.lorveto.hubproduct.productsubhub.domain

data class ProductSubHub(
    val title: String,
    val subTitle: String?,
    val sections: List<Section>,
    val interactionPoint: String?
)
