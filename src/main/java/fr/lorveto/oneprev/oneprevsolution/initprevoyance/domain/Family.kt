package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * @property nbChild the number of children of the user
 * @property children the list of children of the user
 */
class Family(val nbChild: String?, val children: List<Child>?) {
    /**
     * The children lists are compared element by element through Child.equals, so order matters
     * and a null list differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Family) return false

        if (nbChild != other.nbChild) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nbChild?.hashCode() ?: 0
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Family(nbChild=$nbChild, children=$children)"
    }


}
