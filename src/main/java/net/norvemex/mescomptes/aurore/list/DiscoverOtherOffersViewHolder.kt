/*
 * Binds the footer row built from the no-contract cell layout: tapping its discover-offers button
 * invokes the callback given to the Factory. Only ContractsFooter items wire the click; other item
 * types leave the view unchanged.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import net.norvemex.mescomptes.databinding.AuroreNoContractCellviewBinding

class DiscoverOtherOffersViewHolder(
    val binding: AuroreNoContractCellviewBinding,
    val onDiscoverOtherOffersButtonClicked: () -> Unit
) : ContractViewHolder(binding.root){

    override fun bind(displayModel: ContractListItem) {
        if (displayModel is ContractListItem.ContractsFooter) {
            // Only the button is clickable here, unlike the divider and terminated-section rows,
            // where the whole row is.
            binding.discoverOffersButton.setOnClickListener { onDiscoverOtherOffersClick(it) }
        }
    }

    private fun onDiscoverOtherOffersClick(view: View) {
        onDiscoverOtherOffersButtonClicked.invoke()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onDiscoverOtherOffersButtonClicked: () -> Unit
        ): DiscoverOtherOffersViewHolder {
            val binding = AuroreNoContractCellviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DiscoverOtherOffersViewHolder(binding, onDiscoverOtherOffersButtonClicked)
        }
    }
}
