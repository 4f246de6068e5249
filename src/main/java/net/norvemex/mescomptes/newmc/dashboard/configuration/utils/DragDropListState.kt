/*
 * Tracks a vertical drag-to-reorder gesture over a lazy list. onDragStart picks the visible item
 * under the touch, and onDrag adds up the vertical offset and swaps with any neighbour the dragged
 * bounds pass. onDragEnd clears this state. Each swap is reported through onMove(from, to) so the
 * caller can reorder its data, while currentIndex follows the item to its new slot.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.utils

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job

class DragDropListState(
    val lazyListState: LazyListState,
    private val onMove: (Int, Int) -> Unit
) {
    /**
     * Layout snapshot taken at drag start. Its offset stays fixed while the finger moves, so the
     * live bounds are this offset plus dragOffset.
     */
    private var draggedItem = mutableStateOf<LazyListItemInfo?>(null)
    /**
     * Sum of all vertical drag deltas since the drag started, in pixels; it resets to 0 on drag
     * end.
     */
    private var dragOffset = mutableStateOf(0f)
    /**
     * Slot the dragged item occupies after any swaps, so it can differ from draggedItem.index once
     * a move has happened.
     */
    private var currentIndex = mutableStateOf<Int?>(null)
    private var autoScrollJob = mutableStateOf<Job?>(null)

    fun getDragOffset(): Float = dragOffset.value

    fun getCurrentIndex(): Int? = currentIndex.value

    fun getDraggedItem(): LazyListItemInfo? = draggedItem.value

    fun getAutoScrollJob(): Job? = autoScrollJob.value

    fun getDraggedItemBounds(): Pair<Int, Int>? {
        val item = draggedItem.value ?: return null
        return item.offset to item.getOffsetEnd()
    }

    fun setDragOffset(f: Float) {
        dragOffset.value = f
    }

    fun setCurrentIndex(i: Int?) {
        currentIndex.value = i
    }

    fun setDraggedItem(i: LazyListItemInfo?) {
        draggedItem.value = i
    }

    /**
     * A touch at y = 120 picks an item with offset 100 and size 50, since 100 <= 120 <= 150. If no
     * visible item contains y, nothing is set and later onDrag calls find no bounds and do
     * nothing.
     */
    fun onDragStart(offset: Offset) {
        val y = offset.y.toInt()
        lazyListState.layoutInfo.visibleItemsInfo.find { item ->
            y >= item.offset && y <= item.offset + item.size
        }?.also {
            setCurrentIndex(it.index)
            setDraggedItem(it)
        }
    }

    fun onDrag(offset: Offset) {
        setDragOffset(getDragOffset() + offset.y)
        getDraggedItemBounds()?.let { (top, bottom) ->
            val dragOffset = getDragOffset()

            val draggedTop = top + dragOffset
            val draggedBottom = bottom + dragOffset
            val item = findCurrentItem()

            if (item != null) {
                // Visible items overlapping the dragged bounds, other than the current one
                val potentialItem = lazyListState.layoutInfo.visibleItemsInfo
                    .filterNot {
                        it.getOffsetEnd() < draggedTop || it.offset > draggedBottom || item.index == it.index
                    }
                    .find {
                        // When the dragged top lies below the current slot's offset (moving down),
                        // a neighbour is chosen once the dragged bottom passes its end. Otherwise
                        // it is chosen once the dragged top passes above its start.
                        if (draggedTop - (item.offset) > 0) {
                            draggedBottom > it.getOffsetEnd()
                        } else {
                            draggedTop < it.offset
                        }
                    }

                if (potentialItem != null) {
                    getCurrentIndex()?.let {
                        // onMove runs before currentIndex changes, so the caller receives the old
                        // and the new position.
                        onMove(it, potentialItem.index)
                    }
                    setCurrentIndex(potentialItem.index)
                }
            }
        }
    }

    fun findCurrentItem(): LazyListItemInfo? {
        return getCurrentIndex()?.let { lazyListState.findItemAt(it) }
    }

    fun onDragEnd() {
        setDragOffset(0f)
        setCurrentIndex(null)
        setDraggedItem(null)
        getAutoScrollJob()?.cancel()
    }


    fun calculateDropOffset(): Float? {
        val currentItem = findCurrentItem() ?: return null
        // Gap between the item's current slot and where the finger holds it. For example, a start
        // offset of 200 and a drag of -80, with the slot now at 100, gives 20.
        return (getDraggedItem()?.offset ?: 0) + getDragOffset() - currentItem.offset
    }

    fun calculateOverscroll(): Float {
        return getDraggedItem()?.let { draggedItem ->
            val dragOffset = getDragOffset()
            val draggedItemTop = draggedItem.offset + dragOffset
            val draggedItemBottom = draggedItem.getOffsetEnd() + dragOffset

            // The result is positive when the bottom runs past the viewport end while dragging
            // down, and negative when the top passes the viewport start while dragging up. In
            // every other case it is 0.
            if (dragOffset > 0) {
                (draggedItemBottom - lazyListState.layoutInfo.viewportEndOffset).takeIf { it > 0 }
            } else if (getDragOffset() < 0) {
                (draggedItemTop - lazyListState.layoutInfo.viewportStartOffset).takeIf { it < 0 }
            } else {
                null
            }
        } ?: 0f
    }
}
