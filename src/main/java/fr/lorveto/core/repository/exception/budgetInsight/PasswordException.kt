/*
 * A single shared BudgetInsightBaseException instance, so every throw reuses the same object.
 */
package fr.lorveto.core.repository.exception.budgetInsight

object PasswordException : BudgetInsightBaseException()
