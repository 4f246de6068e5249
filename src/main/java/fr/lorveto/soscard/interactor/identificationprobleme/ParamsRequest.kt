/*
 * Inputs to identify; both implementations use numCarteCrypte as the card id.
 */
package fr.lorveto.soscard.interactor.identificationprobleme

data class ParamsRequest(
    val numCarteCrypte: String,
    val idContrat: String,
    val isTablet: Boolean
)
