/*
 * Sealed parent of connection outcomes, so a when over its subclasses can be exhaustive.
 */
package fr.lorveto.bellaren.network.model.budgetInsight

sealed class BIConnectionResult
