/*
 * Closed set of load outcomes, so callers match exhaustively on success, empty or error.
 */
package fr.lorveto.option_travel.init.repository

sealed class OptionTravelInitResponse {
  data class OptionTravelSuccess(val data: OptionTravelEntity) : OptionTravelInitResponse()
  object OptionTravelEmpty : OptionTravelInitResponse()
  object OptionTravelError : OptionTravelInitResponse()
}
