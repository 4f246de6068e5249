/*
 * Models the rows of the operations list: a date heading, or a block of operation cards.
 */
package fr.lorveto.rop.operations

import fr.lorveto.designsystem.components.project.rop.RopItemData

sealed interface RopListItem {
    data class Title(
        val date: String
    ) : RopListItem

    data class Block(
        val operations: List<RopItemData>
    ) : RopListItem
}
