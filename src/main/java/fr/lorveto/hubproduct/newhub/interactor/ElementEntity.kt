/*
 * Describes one offer element: optional display text, type, order, action, template, and start,
 * end and text strings for a new offer.
 */
package fr.lorveto.hubproduct.newhub.interactor

public data class ElementEntity(
    val type: String?,
    val order: Int?,
    val picto: String?,
    val title: String?,
    val subtitle: String?,
    val action: HubAction?,
    val startNewOffer: String?,
    val endNewOffer: String?,
    val textNewOffer: String?,
    val template: String?
)
