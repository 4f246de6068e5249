/*
 * Carries the journey id for the URL path and the card id for the ikacmon query parameter.
 */
package fr.lorveto.option_travel.subscription.repository

data class OptionTravelSubscriptionConfirmRequest(
    val idJourney: String, val ikacmon: String,
)
