/*
 * Adds nothing to BnpNetworkException; it is only a distinct type to throw and catch.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.shared.network.exception.BnpNetworkException

class BudgetInsightEmptyException : BnpNetworkException()
