/*
 * A search result that pairs an id with a label. equals and hashCode both use exactly these two
 * fields, so instances work as set or map keys, and toString prints both.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

class ConventionSearch(
    val id : String,
    val label : String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConventionSearch) return false

        if (id != other.id) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConventionSearch(id=$id, label=$label)"
    }
}
