/*
 * Attaches a left-swipe action to a RecyclerView. The string-resource variant resolves its label
 * and delegates, and each call attaches a new ItemTouchHelper driven by SwipeActionCallback, which
 * passes the swiped item's adapter position to the callback.
 */
package fr.lorveto.android.common.util

import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addSwipeAction(
    backgroundColor: Int,
    iconRes: Int,
    @StringRes textRes: Int,
    callback: (Int) -> Unit,
) {
    addSwipeActionWithLabel(backgroundColor, iconRes, resources.getString(textRes), callback)
}

fun RecyclerView.addSwipeActionWithLabel(
    backgroundColor: Int,
    iconRes: Int,
    text: String,
    callback: (Int) -> Unit,
) {
    ItemTouchHelper(SwipeActionCallback(backgroundColor, iconRes, text, callback))
        .attachToRecyclerView(this)
}
