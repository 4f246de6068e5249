package fr.lorveto.option_travel.init.repository

import fr.lorveto.option_travel.init.domain.OptionTravelCards

/**
 * Holds the selected card and the loaded option travel data.
 */
class OptionTravelSelection (
  var selectedCard: OptionTravelCards.Card? = null,
  var optionTravelData: OptionTravelCards? = null
){

  /**
   * Drops both the selection and the loaded data together, so neither outlives the other.
   */
  fun clear() {
    selectedCard = null
    optionTravelData = null
  }
}
