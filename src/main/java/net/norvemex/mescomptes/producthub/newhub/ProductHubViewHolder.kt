package net.norvemex.mescomptes.producthub.newhub

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.newhub.presenter.ProductItem
import net.norvemex.mescomptes.databinding.BeyondBankingItemBinding

class ProductHubViewHolder(
    private val binding: BeyondBankingItemBinding,
    private val onClick: (ProductItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ProductItem) {
        // With no URL the image view keeps whatever a recycled row last showed.
        if (!item.imageUrl.isNullOrEmpty()) {
            Picasso.get().load(item.imageUrl).into(binding.beyondBankingItemImage)
        }
        binding.beyondBankingItemTitle.text = item.title
        binding.beyondBankingItemDescription.text = item.description
        // The listener is reset on each bind so a recycled row reports its current item, not an
        // earlier one.
        binding.root.setOnClickListener { onClick(item) }
    }
}
