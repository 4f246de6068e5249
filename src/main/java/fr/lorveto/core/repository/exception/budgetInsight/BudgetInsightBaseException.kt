/*
 * Open base for the budgetInsight exceptions, built with or without a nullable errorKey for
 * BnpNetworkException.
 */
package fr.lorveto.core.repository.exception.budgetInsight

import fr.lorveto.shared.network.exception.BnpNetworkException

open class BudgetInsightBaseException : BnpNetworkException {
    constructor() : super()
    constructor(errorKey: String?) : super(errorKey)
}
