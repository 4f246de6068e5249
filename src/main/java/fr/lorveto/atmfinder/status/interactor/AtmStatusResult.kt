package fr.lorveto.atmfinder.status.interactor

import fr.lorveto.atmfinder.status.domain.AtmFunctions

/**
 * Outcome of an ATM status lookup: either the functions found, or a Failure carrying no detail.
 */
sealed class AtmStatusResult {
    data class Success(val atmFunctions: AtmFunctions) : AtmStatusResult()
    object Failure : AtmStatusResult()
}
