/*
 * A BudgetInsightBaseException subtype that forwards its nullable errorCode as the parent's
 * errorKey.
 */
package fr.lorveto.core.repository.exception.budgetInsight

class ActionNeededException(errorCode: String?) : BudgetInsightBaseException(errorCode)
