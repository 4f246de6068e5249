package fr.lorveto.atmfinder.agency.domain

/**
 * Specify query parameters and user's position
 *
 * @param paramBankPointId: identifier for the agency or atm
 * @param paramUserCoordinates: user's coordinates, if available
 */
data class BankPointRequestParams(
    val paramBankPointId: String,
    val paramUserCoordinates: Coordinates?
)
