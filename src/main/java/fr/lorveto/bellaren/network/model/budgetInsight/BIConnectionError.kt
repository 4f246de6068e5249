/*
 * Failure outcome of a connection, with a required code and an optional message.
 */
package fr.lorveto.bellaren.network.model.budgetInsight

data class BIConnectionError(val errorCode: String, val errorMessage: String?) : BIConnectionResult()
