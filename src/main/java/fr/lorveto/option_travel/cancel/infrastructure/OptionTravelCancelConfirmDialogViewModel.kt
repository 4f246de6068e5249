/*
 * Holds the title and message texts for the cancel confirmation dialog.
 */
package fr.lorveto.option_travel.cancel.infrastructure

data class OptionTravelCancelConfirmDialogViewModel(
        val optionTravelCancelConfirmTitle: String,
        val optionTravelCancelConfirmMessage: String)
