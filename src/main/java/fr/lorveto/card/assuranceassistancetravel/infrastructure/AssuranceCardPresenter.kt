/*
 * Passes the given address straight to the view to open, without checking it.
 */
package fr.lorveto.card.assuranceassistancetravel.infrastructure

class AssuranceCardPresenter(private val view: AssuranceCardView) {

    fun openAssuranceCardSpbUrl(assuranceCardSpbUrl: String) {
        view.openAssuranceCardUrl(assuranceCardSpbUrl)
    }
}
