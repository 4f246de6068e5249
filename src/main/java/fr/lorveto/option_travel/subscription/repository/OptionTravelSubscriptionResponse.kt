/*
 * Outcome of a subscription confirmation, which the interactor maps to showing the confirmation or
 * closing the screen.
 */
package fr.lorveto.option_travel.subscription.repository

enum class OptionTravelSubscriptionResponse {
    SUCCESS,
    FAILURE,
}
