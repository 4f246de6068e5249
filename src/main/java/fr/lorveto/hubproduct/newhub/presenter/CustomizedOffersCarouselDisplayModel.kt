/*
 * Carries nullable title, picto, text, label and product strings, plus an optional Action for one
 * carousel item.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class CustomizedOffersCarouselDisplayModel(
        val title: String?,
        val picto: String?,
        val text: String?,
        val label: String?,
        val product: String?,
        val action: Action?)
