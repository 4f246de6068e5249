/*
 * Orders operations newest first by swapping the two dates passed to compareValues.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Operation

class OperationDateDescendingComparator: Comparator<Operation> {
    override fun compare(a: Operation, b: Operation): Int {
        return compareValues(b.date, a.date)
    }



}
