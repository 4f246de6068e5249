/*
 * Outcome of loading universes: either the mapped list, or Unavailable when loading failed.
 */
package fr.lorveto.cashback.core.universes.domain

sealed class CashbackUniversesResult {

    data class CashbackUniverses(val universes: List<CashbackUniverse>) : CashbackUniversesResult()

    object Unavailable : CashbackUniversesResult()
}
