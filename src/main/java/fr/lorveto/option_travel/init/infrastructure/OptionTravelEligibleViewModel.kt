/*
 * Screen state for eligible cards: whether the button is active, plus the card rows.
 */
package fr.lorveto.option_travel.init.infrastructure

data class OptionTravelEligibleViewModel(val isActiveButton : Boolean,
                                         val cards: List<OptionTravelCardViewModel>)
