/*
 * Display contract the presenter drives: either a full view model or an error.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure

interface AppropriatenessView {

    fun showViewModel(viewModel: OrderAppropriatenessViewModel)

    fun showError()
}
