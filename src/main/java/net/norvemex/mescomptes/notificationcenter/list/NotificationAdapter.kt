/*
 * Feeds notification view models to a RecyclerView and binds each cell through
 * NotificationViewHolder with the click callback. Callers can replace the whole list, or drop one
 * row after its id has been reported to the deletion callback.
 */
package net.norvemex.mescomptes.notificationcenter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationMessageViewModel

class NotificationAdapter(val click: (id: String, categoryName: String, isRead: Boolean) -> Unit,
                          val onMessageDeleted: (notificationId: String) -> Unit) : RecyclerView.Adapter<NotificationViewHolder>() {

    var items: List<NotificationMessageViewModel> = emptyList()

    fun updateItems(list: List<NotificationMessageViewModel>) {
        items = list
        // Every row is redrawn because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position], click)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeItem(position: Int) {
        // The callback runs before removal, while the item is still at this position.
        onMessageDeleted.invoke(items[position].id)
        // Removal works on a copy, so the list given to updateItems is never mutated.
        items = items.toMutableList().apply { removeAt(position) }
        notifyItemRemoved(position)
    }
}
