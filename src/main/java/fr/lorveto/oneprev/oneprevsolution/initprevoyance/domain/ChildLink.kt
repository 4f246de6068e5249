package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * @property CHILD_LINK corresponds to the link between the Customer and his child
 */
enum class ChildLink : ParamKey {
    /**
     * Single key used to look up the child link parameter.
     */
    CHILD_LINK
}
