/*
 * Holds the three texts for the cancel action area: button, title and body.
 */
package fr.lorveto.option_travel.cancel.infrastructure

data class OptionTravelActionDetailsViewModel(
        val optionTravelCancelButtonText: String,
        val optionTravelCancelInfoTitle: String,
        val optionTravelCancelInfoText: String)
