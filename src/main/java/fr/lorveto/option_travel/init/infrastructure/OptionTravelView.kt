/*
 * Screen contract the presenter drives: show eligible cards, show an ineligible message, or close.
 */
package fr.lorveto.option_travel.init.infrastructure

interface OptionTravelView {

    fun showEligibleCards(viewModel: OptionTravelEligibleViewModel)

    fun showIneligible(viewModel: OptionTravelIneligibleViewModel)

    fun close()

}
