/*
 * Passes the disclaimers visibility decision unchanged to its view and keeps no state of its own.
 */
package fr.lorveto.extrabankingservices.details.papernest.infrastructure

class DisclaimersPresenter(private val view: DisclaimersView) {

    fun setDisclaimersVisible(shouldShowDisclaimers: Boolean) {
        view.setDisclaimersVisible(shouldShowDisclaimers)
    }
}
