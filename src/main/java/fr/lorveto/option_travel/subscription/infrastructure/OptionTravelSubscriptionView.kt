/*
 * Display side driven by the card presenter: card details, confirmation screen and closing.
 */
package fr.lorveto.option_travel.subscription.infrastructure

interface OptionTravelSubscriptionView {
    fun showConfirmed(viewModel: OptionTravelSubscriptionConfirmedViewModel)
    fun showCardDetails(viewModel: OptionTravelSubscriptionCardViewModel)
    fun close()
}
