/*
 * Runs a case-insensitive text search over operations and returns the matches grouped by date,
 * newest date first. The injected mapper turns each category into a label the search also matches,
 * and the private comparator orders dates before grouping.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.comptes.repository.OperationCategoryMapper
import fr.lorveto.shared.entity.operation.Operation
import org.threeten.bp.LocalDate
import java.text.DecimalFormat

class OperationSearcher(
    private val searchCategoryLabelRepository: OperationCategoryMapper
) {
    fun searchOperations(operations: List<Operation>, search: String): Map<LocalDate, List<Operation>> {
        return operations
            .filter { operation ->
                operation.name.contains(search, ignoreCase = true)
                            || DecimalFormat("0.00").format(operation.amount)
                    .toString()
                    .replace(",", ".")
                    .contains(search, ignoreCase = true)
                            || operation.type.contains(search, ignoreCase = true)
                            || searchCategoryLabelRepository.toLabel(operation.category).contains(search, ignoreCase = true)
            }
            .sortedWith(SearchDateDescendingComparator())
            .groupBy { it.date }
    }

    private class SearchDateDescendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            return compareValues(operation2.date, operation1.date)
        }
    }
}
