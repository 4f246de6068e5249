/*
 * Wraps a text as a specification field, compared and hashed by the string content.
 */
package fr.lorveto.comptes.specification.repository

class StringField(
    val text : String
) : SpecificationField<String>(text) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringField) return false

        // Kotlin's != compares string contents, so fields that differ only in letter case are
        // unequal.
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "StringAccountSpecificationField(stringField=$text)"
    }
}
