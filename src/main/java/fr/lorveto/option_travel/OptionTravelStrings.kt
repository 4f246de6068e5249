package fr.lorveto.option_travel

import net.norvemex.mescomptes.R

/**
 * The string resources of the travel option's card list, by the names its presenter uses.
 */
object OptionTravelStrings {
    val debitCardInfoMessage = R.string.option_travel_debit_card_info
    val defaultCardInfoMessage = R.string.option_travel_default_card_info
    val originCardInfoMessage = R.string.option_travel_origin_card_info
    val ineligibleTitle = R.string.option_travel_ineligible_title
    val ownedTitle = R.string.option_travel_owned_title
}
