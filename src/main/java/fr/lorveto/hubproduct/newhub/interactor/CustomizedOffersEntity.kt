/*
 * Holds an optional title and an optional list of carousel entries.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class CustomizedOffersEntity(
    val title: String?,
    val carousel: List<CustomizedOffersCarouselEntity>?
)
