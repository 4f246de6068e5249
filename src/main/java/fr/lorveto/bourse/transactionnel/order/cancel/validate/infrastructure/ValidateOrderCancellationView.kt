/*
 * Screen contract that receives the formatted cancellation details to show.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure

interface ValidateOrderCancellationView {
    fun display(viewModel: ValidateOrderCancellationViewModel)
}
