/*
 * Turns interactor decisions into calls on the cashback detail view. Each of the three spinner
 * methods sets the loading indicator and the buttons' enabled flag together, so the view always
 * receives both values. loadProductSheet resolves the product sheet endpoint to a URL string, asks
 * the view to open it, and then tells the view the sheet is loaded. The remaining methods forward
 * straight to the view.
 */
package fr.lorveto.extrabankingservices.details.cashback.infrastructure

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CashbackDetailPresenter(
    private val urlHelper: EndPointResolver,
    private val view: CashbackDetailView
) {

    fun hideSpinner() {
        view.setLoading(false)
        view.setButtonsEnabled(false)
    }

    fun showSpinner() {
        view.setLoading(true)
        view.setButtonsEnabled(false)
    }

    fun showSpinnerAndBlock() {
        view.setLoading(true)
        view.setButtonsEnabled(true)
    }

    fun loadProductSheet() {
        val url = urlHelper.resolveUri(ServiceEndpoint.WS_CASHBACK_FICHE_PRODUIT).toString()
        view.openProductSheet(url)
        view.onProductSheetLoaded()
    }

    fun showActiveState() {
        view.showActiveState()
    }

    fun showDeleteError() {
        view.showDeleteError()
    }

    fun showDeleteSuccess() {
        view.showDeleteSuccess()
    }

}
