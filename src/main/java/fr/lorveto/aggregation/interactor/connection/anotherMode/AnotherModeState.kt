/*
 * Outcomes of a credential submission handed to the presenter: three carry the connection id, one
 * carries the Budget Insight error, and Ignored carries nothing.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode

import fr.lorveto.core.repository.exception.budgetInsight.BudgetInsightBaseException

sealed class AnotherModeState {

    data class Decoupled(val idConnection: Int) : AnotherModeState()
    data class Embedded(val idConnection: Int) : AnotherModeState()
    data class Success(val idConnection: Int) : AnotherModeState()
    data class BIFailure(val e: BudgetInsightBaseException) : AnotherModeState()
    object Ignored: AnotherModeState()

}
