/*
 * A bare BnpNetworkException subtype, so handlers of that base type also catch it.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.shared.network.exception.BnpNetworkException

class BudgetInsightErrorException : BnpNetworkException()
