/*
 * Screen contract that opens the assurance card address the presenter hands over.
 */
package fr.lorveto.card.assuranceassistancetravel.infrastructure

interface AssuranceCardView {

    fun openAssuranceCardUrl(url: String)
}
