package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * @property id the ID of the user's child
 * @property firstName the First name of the user's child
 * @property lastName the last name of the user's child
 * @property parentage the parentage of the user's child
 * @property birthDate the birth date of the user's child
 */
class Child(val id: String?, val firstName: String?, val lastName: String?, val birthDate: String?, val parentage: String?) {
    /**
     * Two children are equal only when all five fields match, id included, with null equal only to
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Child) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (birthDate != other.birthDate) return false
        if (parentage != other.parentage) return false

        return true
    }

    /**
     * Uses the same five fields as equals so equal children hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (parentage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Child(id=$id, firstName=$firstName, lastName=$lastName, birthDate=$birthDate, parentage=$parentage)"
    }


}
