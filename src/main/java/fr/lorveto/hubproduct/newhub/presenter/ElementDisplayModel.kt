/*
 * Describes one element; only type is non-null, so every instance needs an OfferType, and the
 * new-offer bounds stay plain strings.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class ElementDisplayModel(
        val order: Int?,
        val title: String?,
        val type: OfferType,
        val icon: String?,
        val action: Action?,
        val startNewOffer: String?,
        val endNewOffer: String?,
        val textNewOffer : String?)
