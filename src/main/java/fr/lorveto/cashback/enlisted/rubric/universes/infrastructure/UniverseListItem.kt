/*
 * Models the rows of a universe list: concrete universes, the two catch-all entries, and one
 * data-less loading placeholder shared by every loading slot.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.infrastructure

sealed class UniverseListItem {
    data class UniverseItem(val id: String, val resourceId: Int, val name: String) : UniverseListItem()
    data class AllPartnersItem(val resourceId: Int, val name: String) : UniverseListItem()
    data class AllUniversesItem(val resourceId: Int, val name: String) : UniverseListItem()
    object LoadingItem : UniverseListItem()
}
