/*
 * Screen contract that the cashback detail presenter drives: loading and button state, the product
 * sheet URL, and the active and delete outcomes.
 */
package fr.lorveto.extrabankingservices.details.cashback.infrastructure

interface CashbackDetailView {

    fun showDeleteError()
    fun openProductSheet(url: String)
    fun setButtonsEnabled(enabled: Boolean)
    fun showActiveState()
    fun showDeleteSuccess()
    fun setLoading(visible: Boolean)
    fun onProductSheetLoaded()

}
