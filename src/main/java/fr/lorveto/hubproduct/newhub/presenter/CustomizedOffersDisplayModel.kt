/*
 * Pairs a nullable title with a nullable list of carousel item models.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class CustomizedOffersDisplayModel(
        val title: String?,
        val carousel: List<CustomizedOffersCarouselDisplayModel>?)
