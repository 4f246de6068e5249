/*
 * Holds optional title, subtitle, offer elements, ending text and an all-offers section.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class MoreOffersEntity(
        val title: String?,
        val subtitle: String?,
        val elements: List<ElementEntity>?,
        val ending: String?,
        val allOffers: AllOffersEntity?
)
