/*
 * Returns the list's current first visible item index on every call, not a value fixed at
 * construction.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyListState

internal class ListIndexProvider(private val listState: LazyListState) : () -> Int {
    override fun invoke(): Int {
        return this.listState.firstVisibleItemIndex
    }
}
