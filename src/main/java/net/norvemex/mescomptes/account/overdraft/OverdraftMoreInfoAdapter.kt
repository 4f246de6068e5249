/*
 * Feeds the overdraft information list. setItems replaces the whole list and redraws every row.
 * Each row is bound by OverdraftMoreInfoViewHolder from the item at its position.
 */
package net.norvemex.mescomptes.account.overdraft

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoContentViewModel

class OverdraftMoreInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<MoreInfoContentViewModel> = emptyList()

    fun setItems(viewModelList: List<MoreInfoContentViewModel>) {
        items = viewModelList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverdraftMoreInfoViewHolder {
        val holder = OverdraftMoreInfoViewHolder.create(parent)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only OverdraftMoreInfoViewHolder,
        // whatever the view type.
        val overdraftHolder = holder as OverdraftMoreInfoViewHolder
        overdraftHolder.bindViewModel(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
