/*
 * Holds a display name and an already-anonymised IBAN for the view. Equality and hash use both
 * fields, and the hash is 31 times the name hash plus the IBAN hash.
 */
package fr.lorveto.agpaylib.editsubscription.infrastructure

class AccountDisplayModel(val name: String, val anonymousIban: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountDisplayModel) return false

        if (name != other.name) return false
        if (anonymousIban != other.anonymousIban) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + anonymousIban.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountDisplayModelFromIban(name=$name, anonymousIban=$anonymousIban)"
    }

}
