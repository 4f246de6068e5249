/*
 * Holds a token, which may be null, and the generated state code returned with it.
 */
package fr.lorveto.aggregation.interactor.budgetinsight

data class BIData constructor(val token: String?, val state: String)
