/*
 * Screen actions ValueDetailsPresenter uses: open a titled page, hide loading.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure

interface ValueDetailsView {
    fun openPage(url: String, title: String)
    fun hideLoading()
}
