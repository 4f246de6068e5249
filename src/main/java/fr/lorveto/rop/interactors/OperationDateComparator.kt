/*
 * Orders operations by ascending date, so the earliest operations come first.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Operation

class OperationDateComparator: Comparator<Operation> {
    override fun compare(a: Operation, b: Operation): Int {
        return compareValues(a.date, b.date)
    }

}
