/*
 * A BudgetInsightBaseException subtype with no state, built through the no-argument constructor.
 */
package fr.lorveto.core.repository.exception.budgetInsight

class WebsiteUnavailableException : BudgetInsightBaseException()
