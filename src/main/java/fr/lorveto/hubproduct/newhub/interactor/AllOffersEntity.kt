/*
 * Data holder for an offer entry whose fields, including its HubAction, are all nullable.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class AllOffersEntity (
        val picto: String?,
        val title: String?,
        val template: String?,
        val startNewOffer: String?,
        val endNewOffer: String?,
        val textNewOffer: String?,
        val action: HubAction?
)
