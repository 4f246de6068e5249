/*
 * Header screen operations: render a summary, hide it, or show an error.
 */
package fr.lorveto.cashback.enlisted.rubric.header.infrastructure

interface HeaderView {

    fun hideSummary()
    fun showErrorMessage(message: String)
    fun render(viewModel: CashbackRubricHeaderViewModel)
}
