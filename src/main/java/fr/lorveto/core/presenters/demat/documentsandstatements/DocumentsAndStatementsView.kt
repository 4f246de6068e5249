package fr.lorveto.core.presenters.demat.documentsandstatements

import fr.lorveto.shared.network.exception.BnpNetworkException

interface DocumentsAndStatementsView {

    /**
     * Toggles the loading state display.
     */
    fun setLoading(loading: Boolean)

    /**
     * Exception à afficher si necessaire
     *
     * @param exception l'exception à afficher
     */
    fun showError(exception: BnpNetworkException)

}
