/*
 * Sealed hierarchy with exactly two cases: a bare start–end pair, or that pair plus a middle
 * section. A `when` over it can therefore be exhaustive without an else branch.
 */
package fr.lorveto.atmfinder.agency.displaymodel

sealed class SectionDisplayModel {
    data class WithoutSection(
        val start: String,
        val end: String
    ) : SectionDisplayModel()
    data class WithSection(
        val start: String,
        val end: String,
        val middleSection: MiddleSectionDisplayModel
    ) : SectionDisplayModel()
}
