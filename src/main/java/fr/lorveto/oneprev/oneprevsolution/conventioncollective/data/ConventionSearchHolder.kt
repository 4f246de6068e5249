package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch

/**
 * Simple object that stores convention search items.
 */
class ConventionSearchHolder {
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var conventionSearch: List<ConventionSearch>
}
