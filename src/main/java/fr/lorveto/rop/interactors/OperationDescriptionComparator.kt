/*
 * Orders operations by type in reverse alphabetical order, ignoring case because both types are
 * uppercased before compareValues.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Operation

class OperationDescriptionComparator : Comparator<Operation> {
    override fun compare(a: Operation, b: Operation): Int {
        return compareValues(b.type.uppercase(), a.type.uppercase())
    }

}
