/*
 * Lazy-list item content that draws the OperationDisplayModel at each index as an OperationItem.
 * Each item receives the sheet state and click callback shared by the whole list, plus flags
 * derived from the captured changed value.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.lifeinsurance.infrastructure.OperationDisplayModel

internal class LazyItemContentLambda(private val items: List<OperationDisplayModel>, private val sheetState: ModalBottomSheetState, private val onClick: (OperationDisplayModel) -> Unit, private val changed: Int) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    fun renderItem(lazyItemScope: LazyItemScope, index: Int, composer: Composer?, changedFlags: Int) {
        var dirty: Int = changedFlags
        // With bits 0xe clear, the scope's state comes from the composer as 4 or 2; the index is
        // checked the same way and gets 32 or 16.
        if (changedFlags.and(0xe) == 0) dirty = dirty.or(if (composer!!.changed(lazyItemScope)) 4 else 2)
        if (changedFlags.and(0x70) == 0) dirty = dirty.or(if (composer!!.changed(index)) 32 else 16)
        // Skip recomposition when the inputs are unchanged
        if (dirty.and(0x2db) == 0x92 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
            val operation: OperationDisplayModel = this.items.get(index)
            // Flags are rebuilt by shifting changed right by 3: 0xe keeps the sheetState slot,
            // 0x380 keeps the onClick slot, and 0x40 is set in the operation slot. Example:
            // changed = 0x10 gives 0x2 | 0x40 = 0x42.
            OperationItem(sheetState = this.sheetState, operation = operation, onClick = this.onClick, composer, (this.changed.shr(0x3).and(0xe).or(0x40)).or(this.changed.shr(0x3).and(0x380)))
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer?, changedFlags: Int) =
        renderItem(lazyItemScope, index, composer, changedFlags)

}
