/*
 * List entries: either a dated title with balance text, or a block of row items.
 */
package fr.lorveto.rop.future

import fr.lorveto.designsystem.components.project.rop.RopItemData

interface FutureItem {
    data class Title(val date: String, val futureBalance: String) : FutureItem
    data class Block(val operations: List<RopItemData>) : FutureItem
}
