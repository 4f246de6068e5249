/*
 * Orders operations by date, type or amount, in either direction, with one private comparator per
 * key and direction. The date and type variants then group the sorted list, and since groupBy
 * keeps keys in first-appearance order, the map's iteration follows the sort. The amount variants
 * return the flat sorted list.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.removeAccents
import org.threeten.bp.LocalDate

class OperationSorter {
    @Throws(BnpNetworkException::class)
    fun groupByDate(operations: List<Operation>): Map<LocalDate, List<Operation>> {
        return operations.sortedWith(DateAscendingComparator()).groupBy { it.date }
    }

    @Throws(BnpNetworkException::class)
    fun groupByDateDescending(operations: List<Operation>): Map<LocalDate, List<Operation>> {
        return operations.sortedWith(DateDescendingComparator()).groupBy { it.date }
    }

    @Throws(BnpNetworkException::class)
    fun groupByName(operations: List<Operation>): Map<String, List<Operation>> {
        // Sorting uses the accent-stripped type, but the group key is the upper-cased type with
        // accents kept, so "Virement" and "VIREMENT" share one group.
        return operations.sortedWith(NameAscendingComparator()).groupBy { it.type.uppercase() }
    }

    @Throws(BnpNetworkException::class)
    fun groupByNameDescending(operations: List<Operation>): Map<String, List<Operation>> {
        return operations.sortedWith(NameDescendingComparator()).groupBy { it.type.uppercase() }
    }

    @Throws(BnpNetworkException::class)
    fun sortByAmount(operations: List<Operation>): List<Operation> {
        return operations.sortedWith(AmountAscendingComparator())
    }

    @Throws(BnpNetworkException::class)
    fun sortByAmountDescending(operations: List<Operation>): List<Operation> {
        return operations.sortedWith(AmountDescendingComparator())
    }

    /**
     * Ascending by date. sortedWith is stable, so operations sharing a date keep their input order
     * inside their group.
     */
    private class DateAscendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            return compareValues(operation1.date, operation2.date)
        }
    }

    private class DateDescendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            // Swapping the arguments to compareValues reverses the order and gives newest first.
            // The other descending comparators use the same swap.
            return compareValues(operation2.date, operation1.date)
        }
    }

    private class NameAscendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            // Accents are stripped before comparing, so an accented letter sorts with its plain
            // letter. The string comparison itself is case-sensitive.
            return compareValues(operation1.type.removeAccents(), operation2.type.removeAccents())
        }
    }

    private class NameDescendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            return compareValues(operation2.type.removeAccents(), operation1.type.removeAccents())
        }
    }

    private class AmountAscendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            return compareValues(operation1.amount, operation2.amount)
        }
    }

    private class AmountDescendingComparator : Comparator<Operation> {
        override fun compare(operation1: Operation, operation2: Operation): Int {
            return compareValues(operation2.amount, operation1.amount)
        }
    }
}
