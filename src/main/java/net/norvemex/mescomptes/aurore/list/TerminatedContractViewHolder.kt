/*
 * Binds the header of the terminated contracts section: a tap anywhere on it invokes the callback
 * passed to the Factory. Only TerminatedContractsHeader items wire the click, and the item carries
 * no data shown in the row.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import net.norvemex.mescomptes.databinding.AuroreTerminatedSectionBinding

class TerminatedContractViewHolder(
    val binding: AuroreTerminatedSectionBinding,
    val onTerminatedContractButtonClicked: () -> Unit
) : ContractViewHolder(binding.root) {

    override fun bind(displayModel: ContractListItem) {
        if (displayModel is ContractListItem.TerminatedContractsHeader){
            // The callback takes no arguments, so the row passes no item data to it.
            binding.root.setOnClickListener { onTerminatedContractClick(it) }
        }
    }

    private fun onTerminatedContractClick(view: View) {
        onTerminatedContractButtonClicked.invoke()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onTerminatedContractButtonClicked: () -> Unit
        ): TerminatedContractViewHolder {
            val binding = AuroreTerminatedSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TerminatedContractViewHolder(binding, onTerminatedContractButtonClicked)
        }
    }
}
