/*
 * Wraps a Boolean flag as a specification field whose equality and hash depend only on the flag.
 */
package fr.lorveto.comptes.specification.repository

class BooleanField(
    val flag: Boolean
) : SpecificationField<Boolean>(flag) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanField) return false

        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns 1 for true and 0 for false, so equal flags always hash alike.
        return if (flag) 1 else 0
    }

    override fun toString(): String {
        return "BooleanAccountSpecificationField(booleanField=$flag)"
    }
}
