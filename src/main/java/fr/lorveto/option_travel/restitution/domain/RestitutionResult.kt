/*
 * Outcome of a restitution lookup: Success carries the data and Failure carries nothing.
 */
package fr.lorveto.option_travel.restitution.domain

sealed class RestitutionResult {
    data class Success(val data: OptionTravelRestitutionResponseData) : RestitutionResult()
    object Failure : RestitutionResult()
}
