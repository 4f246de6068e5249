/*
 * Common base of the contract list rows; the adapter calls bind with the item at each position.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem

abstract class ContractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(displayModel: ContractListItem)
}
