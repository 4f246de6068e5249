/*
 * A BnpNetworkException subtype, so BnpNetworkException catch blocks also catch it.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.shared.network.exception.BnpNetworkException

internal class BudgetInsightNetworkException : BnpNetworkException()
