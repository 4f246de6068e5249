/*
 * Thrown by BudgetInsightFieldMapper when a field has no label.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.shared.network.exception.BnpNetworkException

class MissingLabelException : BnpNetworkException()
