/*
 * Holds the formatted text that showConfirmation hands to the view after confirming.
 */
package fr.lorveto.option_travel.subscription.infrastructure

data class OptionTravelSubscriptionConfirmedViewModel(
    val confirmationMessage: String,
    val offerType: String,
    val cardType: String
)
