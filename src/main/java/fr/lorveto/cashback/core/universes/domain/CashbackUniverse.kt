/*
 * Universe tree node: children nest directly, and parentId may be null.
 */
package fr.lorveto.cashback.core.universes.domain

data class CashbackUniverse(
    val id: String,
    val name: String,
    val parentId: String?,
    val childUniverses: List<CashbackUniverse>
)
