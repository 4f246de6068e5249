/*
 * Converts parsed JSON universes into domain universes, recursing through the children so the
 * whole tree is mapped depth-first.
 */
package fr.lorveto.cashback.core.universes.repository

import fr.lorveto.cashback.core.universes.domain.CashbackUniverse
import fr.lorveto.cashback.core.universes.domain.CashbackUniversesResult

class CashbackUniverseMapper {

    fun toUniverse(
        response: JsonCashbackUniverseResponse
    ): CashbackUniverse = CashbackUniverse(
        id = response.id,
        name = response.name.orEmpty(),
        parentId = response.parentId,
        childUniverses = toUniverseList(response.childUniverses)
    )

    fun toUniverses(
        response: JsonCashbackUniversesResponse
    ): CashbackUniversesResult = CashbackUniversesResult.CashbackUniverses(response.universes.map { toUniverse(it) })

    /**
     * A null child list maps to an empty list, which also ends the recursion at leaves.
     */
    fun toUniverseList(
        universes: List<JsonCashbackUniverseResponse>?
    ): List<CashbackUniverse> = universes?.map { toUniverse(it) }.orEmpty()

}
