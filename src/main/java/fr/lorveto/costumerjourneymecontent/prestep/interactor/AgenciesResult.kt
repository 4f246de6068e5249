/*
 * Outcome handed to the presenter: the agencies to display, or a failure without detail.
 */
package fr.lorveto.costumerjourneymecontent.prestep.interactor

import fr.lorveto.costumerjourneymecontent.prestep.domain.AgenciesInformation

sealed class AgenciesResult {
    data class Success(val agenciesInformation: AgenciesInformation) : AgenciesResult()
    object Failure : AgenciesResult()
}
