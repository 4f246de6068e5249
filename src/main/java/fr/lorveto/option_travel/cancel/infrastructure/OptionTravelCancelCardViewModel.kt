/*
 * Holds the display-ready card and option fields shown on the cancel screen, each already
 * formatted as a string.
 */
package fr.lorveto.option_travel.cancel.infrastructure

data class OptionTravelCancelCardViewModel(
        val optionTravelLabel: String,
        val optionFee: String,
        val attachmentCardType: String,
        val attachmentCardNumber: String,
        val attachmentAccount: String,
        val activationDate: String,
        val generalConditionsUrl: String)
