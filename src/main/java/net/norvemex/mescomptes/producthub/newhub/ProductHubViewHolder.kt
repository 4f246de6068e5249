/*
 * Binds one beyond-banking row: loads the icon with Picasso, or clears it when there is none, then
 * sets the title and description and routes a tap on the whole row to `onClick` with the bound
 * item.
 */
package net.norvemex.mescomptes.producthub.newhub

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.newhub.presenter.BeyondBankingElementDisplayModel
import net.norvemex.mescomptes.databinding.BeyondBankingItemBinding

class ProductHubViewHolder(
    private val binding: BeyondBankingItemBinding,
    private val onClick: (BeyondBankingElementDisplayModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BeyondBankingElementDisplayModel) {
        // With no URL the image view is cleared so it does not keep what a recycled row last showed.
        if (!item.icon.isNullOrEmpty()) {
            Picasso.get().load(item.icon).into(binding.beyondBankingItemImage)
        } else {
            Picasso.get().cancelRequest(binding.beyondBankingItemImage)
            binding.beyondBankingItemImage.setImageDrawable(null)
        }
        // Title and description are set on every bind, so a recycled row never keeps the text it
        // had before.
        binding.beyondBankingItemTitle.text = item.title
        binding.beyondBankingItemDescription.text = item.description
        // The click area is the whole row root; the listener is replaced on each bind so it
        // captures the current item.
        binding.root.setOnClickListener { onClick(item) }
    }
}
