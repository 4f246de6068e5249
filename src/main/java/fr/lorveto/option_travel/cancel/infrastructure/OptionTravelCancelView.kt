/*
 * Defines the display callbacks the cancel presenter drives: action-area states, card details,
 * confirmation dialog, messages and closing.
 */
package fr.lorveto.option_travel.cancel.infrastructure

interface OptionTravelCancelView {

    /**
     * Called when a closing date exists; showCancelInfo covers the case without one.
     */
    fun showCanceledInfo(viewModel: OptionTravelActionDetailsViewModel)

    fun showCancelInfo(viewModel: OptionTravelActionDetailsViewModel)

    fun showCardDetails(cardViewModel: OptionTravelCancelCardViewModel)

    fun showConfirmDialog(dialogViewModel: OptionTravelCancelConfirmDialogViewModel)

    fun close()

    fun showMessage(message: String)
}
