/*
 * Creates a DragDropListState once per composition position. remember has no keys, so later
 * lazyListState or onMove arguments are not picked up.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberDragDropListState(
    lazyListState: LazyListState = rememberLazyListState(),
    onMove: (Int, Int) -> Unit
): DragDropListState {
    return remember { DragDropListState(lazyListState, onMove) }
}
