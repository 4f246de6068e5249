/*
 * Single-operation contract that takes the assurance card address to open.
 */
package fr.lorveto.card.assuranceassistancetravel.interactor

interface AssuranceCardInteractor {
    fun openAssuranceCardSpbUrl(url: String)
}
