/*
 * One carousel entry with nullable text fields, a product, and an optional HubAction.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class CustomizedOffersCarouselEntity (
        val title: String?,
        val picto: String?,
        val text: String?,
        val label: String?,
        val product: String?,
        val action: HubAction?
)
