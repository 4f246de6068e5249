/*
 * Holds one tracked view's four nullable fields. Hand-written equals, hashCode and toString
 * compare, hash and print all four by value.
 */
package fr.lorveto.celebrus

class CelebrusContent(
    val identifier: String?,
    val value: String?,
    val formName: String?,
    val formIdentifier: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CelebrusContent) return false
        val that = other
        if (identifier != that.identifier) return false
        if (value != that.value) return false
        if (formName != that.formName) return false
        return if (formIdentifier != that.formIdentifier) false else true
    }

    /**
     * Combines the fields with multiplier 31, counting a null field as 0, so equal objects hash
     * equally. When all four fields are null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = if (identifier != null) identifier.hashCode() else 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (formName?.hashCode() ?: 0)
        result = 31 * result + (formIdentifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CelebrusContent(identifier=$identifier, value=$value, formName=$formName, formIdentifier=$formIdentifier)"
    }


}
