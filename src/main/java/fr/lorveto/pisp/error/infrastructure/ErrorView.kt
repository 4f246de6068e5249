/*
 * The screen contract the presenter drives: show an error, close, or open a URL.
 */
package fr.lorveto.pisp.error.infrastructure

interface ErrorView{
     fun showError(viewModel: PispErrorVieModel)
     fun close()
     fun redirect(url: String)
}
