/*
 * Screen contract the presenter drives: show an error view model, close, or redirect to a URI.
 */
package fr.lorveto.app2app.aisp.error.infrastructure

interface ErrorView {

    fun showError(viewModel: ErrorViewModel)

    fun close()

    fun redirect(uri: String)
}
