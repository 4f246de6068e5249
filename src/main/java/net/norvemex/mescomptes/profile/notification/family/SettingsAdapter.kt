/*
 * Feeds a RecyclerView a mixed list of notification settings, using view type 1 for threshold
 * items with a NotificationThresholdViewHolder and view type 0 for simple items with a
 * PreferenceSwitchViewHolder. The caller fills the list with setItems and patches single rows with
 * updateSubFamily or updateThreshold. Binding a threshold row stores its holder as listener.
 * attachListener then hands that holder the threshold and navigate-back callbacks, so it succeeds
 * only after such a row has been bound.
 */
package net.norvemex.mescomptes.profile.notification.family

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.exhaustive
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSubFamilyItem

internal class SettingsAdapter(
    private val onSubFamilySwitchChanged: (NotificationSubFamilyItem, Boolean) -> Unit,
    private val onThresholdUpdated: (NotificationSubFamilyItem.ThresholdItem, Boolean) -> Unit,
    private val navigateBack: () -> Unit,
    private val onLearnMoreClicked: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object AdapterFactory

    private val items: MutableList<NotificationSubFamilyItem> = mutableListOf()
    private var listener: FamilySettingsNotificationListener? = null

    /**
     * Returns false and does nothing while no threshold row has been bound yet.
     */
    fun attachListener() : Boolean {
        return listener?.apply {
            setOnSettingChanged(onThresholdUpdated, navigateBack)
        } != null
    }

    fun setItems(newList: List<NotificationSubFamilyItem>) {
        items.clear()
        items.addAll(newList)
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun updateSubFamily(item: NotificationSubFamilyItem.SimpleItem) {
        // The position is searched among the simple items only
        items.filterIsInstance<NotificationSubFamilyItem.SimpleItem>().toMutableList()
            .indexOfFirst { it.categoryItem == item.categoryItem }
            .also { pos ->
                items[pos] = item
                notifyItemChanged(pos)
            }
    }


    /**
     * These numbers must match onCreateViewHolder, which builds a threshold holder for 1 and a
     * switch holder for any other value.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is NotificationSubFamilyItem.ThresholdItem -> 1
            is NotificationSubFamilyItem.SimpleItem -> 0
        }.exhaustive


    fun updateThreshold(item: NotificationSubFamilyItem.ThresholdItem) {
        // Replaces the first threshold item in the list and redraws only that row.
        items.indexOfFirst { it is NotificationSubFamilyItem.ThresholdItem }
            .also { pos ->
                items[pos] = item
                notifyItemChanged(pos)
            }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is NotificationSubFamilyItem.ThresholdItem -> {
                (viewHolder as NotificationThresholdViewHolder).bind(item, onSubFamilySwitchChanged)
                // Keeps a reference to the most recently bound threshold holder for attachListener
                // to use.
                listener = viewHolder
            }
            is NotificationSubFamilyItem.SimpleItem ->
                (viewHolder as PreferenceSwitchViewHolder).bind(item, onSubFamilySwitchChanged, onLearnMoreClicked, position)
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            NotificationThresholdViewHolder.create(parent)
        } else
            PreferenceSwitchViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size
}
