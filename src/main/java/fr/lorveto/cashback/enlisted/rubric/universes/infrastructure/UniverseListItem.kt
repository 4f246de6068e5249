package fr.lorveto.cashback.enlisted.rubric.universes.infrastructure

/**
 * Universe carries the id and the resolved drawable id; the two summary entries have no id.
 */
sealed class UniverseListItem {
    data class Universe(val id: String, val resourceId: Int, val name: String) : UniverseListItem()
    data class AllPartners(val resourceId: Int, val name: String) : UniverseListItem()
    data class AllUniverses(val resourceId: Int, val name: String) : UniverseListItem()
    object LoadingItem : UniverseListItem()
}
