/*
 * Holds the already formatted strings that showSummary sends to the view for the card details.
 */
package fr.lorveto.option_travel.subscription.infrastructure

data class OptionTravelSubscriptionCardViewModel(
    val optionFee: String,
    val attachmentCardType: String,
    val attachmentCardNumber: String,
    val attachmentAccount: String,
    val activationDate: String,
    val generalConditionsUrl: String
)
