/*
 * Pairs an account's ibanCrypte with a label and compares and hashes them by both fields, so two
 * instances holding the same strings are equal.
 */
package fr.lorveto.comptes.entity

class ModifyAccountNameConfiguration(
    val ibanCrypte: String,
    val label: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifyAccountNameConfiguration) return false

        if (ibanCrypte != other.ibanCrypte) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 times the ibanCrypte hash plus the label hash.
        var result = ibanCrypte.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModifyAccountNameConfiguration(ibanCrypte=$ibanCrypte, label=$label)"
    }
}
