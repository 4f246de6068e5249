/*
 * Lists reason items through a ListAdapter, which holds the items and works out row changes with
 * ItemDiffCallback when a new list is submitted; each row gets the click callback at creation.
 */
package net.norvemex.mescomptes.smartcontestation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.SmartContestationReasonViewModel as ChooseReasonItem
import net.norvemex.mescomptes.smartcontestation.viewholder.ReasonViewHolder

class ChooseReasonAdapter(private val onItemClicked: (ChooseReasonItem) -> Unit) :
    ListAdapter<ChooseReasonItem, ReasonViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder.create(parent, onItemClicked)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ChooseReasonItem>() {

        /**
         * Two items are the same row when their codes match, so an item whose code stays but other
         * fields change is rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: ChooseReasonItem, newItem: ChooseReasonItem): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: ChooseReasonItem, newItem: ChooseReasonItem): Boolean {
            return oldItem == newItem
        }
    }
}
