/*
 * Binds the row that invites the user to see all offers: a tap anywhere on it invokes the callback
 * given to the Factory. It only reacts to ContractListDivider items; bind does nothing for other
 * types.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import net.norvemex.mescomptes.databinding.AuroreDiscoverAllOffersCellviewBinding

class DiscoverAllOffersViewHolder(
    val binding: AuroreDiscoverAllOffersCellviewBinding,
    val onDiscoverAllOffersButtonClicked: () -> Unit
) : ContractViewHolder(binding.root) {

    override fun bind(displayModel: ContractListItem) {
        if (displayModel is ContractListItem.ContractListDivider) {
            // The whole row is the click target, not a single button inside it.
            binding.root.setOnClickListener { onDiscoverAllOffersClick(it) }
        }
    }

    private fun onDiscoverAllOffersClick(view: View) {
        this.onDiscoverAllOffersButtonClicked.invoke()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onDiscoverAllOffersButtonClicked: () -> Unit
        ): DiscoverAllOffersViewHolder {
            val binding = AuroreDiscoverAllOffersCellviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DiscoverAllOffersViewHolder(binding, onDiscoverAllOffersButtonClicked)
        }
    }
}
