/*
 * Feeds a RecyclerView with notification category rows. Each row receives the whole list, its
 * position, the allChecked flag and the item count. The three constructor callbacks are passed
 * unchanged to every view holder the adapter creates.
 */
package net.norvemex.mescomptes.profile.notification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.notifications.infrastructure.NotificationViewModel

class NotificationCategoryAdapter(
    val updateStatus: (Boolean, Int) -> Unit,
    val showSubCategories: (Int) -> Unit,
    val startPfmAutoCategActivity: () -> Unit
) : RecyclerView.Adapter<NotificationCategoryViewHolder>() {

    /**
     * Only read while binding. setAllChecked triggers no refresh, so a change shows only after
     * setCategories, updateItemStatus or another rebind.
     */
    private var allChecked = false
    private var categories: List<NotificationViewModel> = mutableListOf()

    override fun onBindViewHolder(holder: NotificationCategoryViewHolder, position: Int) {
        holder.bindItem(categories, position, allChecked, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCategoryViewHolder =
        NotificationCategoryViewHolder.create(parent, updateStatus, showSubCategories, startPfmAutoCategActivity)

    override fun getItemCount(): Int = categories.size


    fun setCategories(value: List<NotificationViewModel>) {
        this.categories = value
        notifyDataSetChanged()
    }

    /**
     * Edits the item inside the current list and then rebinds every row. The position must be a
     * valid index, or the lookup throws.
     */
    fun updateItemStatus(position: Int, status: Boolean) {
        categories[position].categorySwitch = status
        notifyDataSetChanged()
    }

    fun setAllChecked(checked: Boolean) {
        allChecked = checked
    }

    // True when no category is switched on
    fun allEnabled() = categories.none { it.categorySwitch }
}
