/*
 * Suspending callback that ignores its offset argument and copies the list's current first visible
 * item scroll offset into scrollIndex, where readers of that state see the change.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal class ScrollIndexUpdater(private val listState: LazyListState, private val scrollIndex: MutableState<Int>) {
    suspend operator fun invoke(offset: Int) {
        this@ScrollIndexUpdater.scrollIndex.value = this@ScrollIndexUpdater.listState.firstVisibleItemScrollOffset
    }

}
