/*
 * Spaces RecyclerView items horizontally, leaving no outer margin on the first and last items.
 */
package fr.lorveto.shared.android.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(val horizontalMarginPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) return

        // Adjacent items each add the margin, so with three items and 8 px the gaps are 16 px. A
        // single item gets 0 on both sides.
        if (position == 0) {
            // first item
            outRect.left = 0
            outRect.right = if (adapter.itemCount > 1) horizontalMarginPx else 0
        } else if (position == adapter.itemCount - 1) {
            // last item
            outRect.left = horizontalMarginPx
            outRect.right = 0
        } else {
            outRect.left = horizontalMarginPx
            outRect.right = horizontalMarginPx
        }

        // no vertical margins
        outRect.top = 0
        outRect.bottom = 0
    }
}
