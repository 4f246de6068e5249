/*
 * Nests a map from SpecificationKey to further fields so that one field can group others, and
 * compares sections by map contents.
 */
package fr.lorveto.comptes.specification.repository

import fr.lorveto.comptes.specification.entity.SpecificationKey

class SectionField(
    val section: Map<SpecificationKey, SpecificationField<*>>
) : SpecificationField<Map<SpecificationKey, SpecificationField<*>>>(section) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionField) return false

        // Map equality needs the same keys with equal values, so it relies on each nested field's
        // own equals.
        if (section != other.section) return false

        return true
    }

    override fun hashCode(): Int {
        return section.hashCode()
    }

    override fun toString(): String {
        return "SectionAccountSpecificationField(sectionField=$section)"
    }
}
