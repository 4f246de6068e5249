/*
 * Helpers that map an absolute list index to its visible layout item and give an item's end
 * offset.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.utils

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.findItemAt(absoluteIndex: Int): LazyListItemInfo? {
    val visibleItems = layoutInfo.visibleItemsInfo
    // Returns null when the index lies outside the visible window.
    return visibleItems.getOrNull(absoluteIndex - visibleItems.first().index)
}

fun LazyListItemInfo.getOffsetEnd(): Int {
    return offset + size
}
