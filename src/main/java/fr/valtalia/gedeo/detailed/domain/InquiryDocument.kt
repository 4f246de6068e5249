/*
 * An attached document with an id and a display name. Equality and hash use both, so the same id
 * with a different name compares unequal.
 */
package fr.valtalia.gedeo.detailed.domain

class InquiryDocument(val id: String, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InquiryDocument) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "GedeoDocument(id=$id, name=$name)"
    }


}
