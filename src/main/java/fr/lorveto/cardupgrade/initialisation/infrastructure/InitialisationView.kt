/*
 * Declares the loading, error and empty-state calls of the initialisation view.
 */
package fr.lorveto.cardupgrade.initialisation.infrastructure

interface InitialisationView {

    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    fun showEmptyState()
}
