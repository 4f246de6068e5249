/*
 * Shows the title cell layout as inflated, with no data bound and no click handling.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import net.norvemex.mescomptes.databinding.AuroreTitleCellBinding

class EmptyViewHolder(
    binding: AuroreTitleCellBinding
) : ContractViewHolder(binding.root) {

    /**
     * Empty: the row's content comes entirely from the layout, so any item passed in leaves the
     * view unchanged.
     */
    override fun bind(displayModel: ContractListItem) {
    }

    companion object Factory {
        fun create(parent: ViewGroup): EmptyViewHolder {
            val binding = AuroreTitleCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyViewHolder(binding)
        }
    }
}
