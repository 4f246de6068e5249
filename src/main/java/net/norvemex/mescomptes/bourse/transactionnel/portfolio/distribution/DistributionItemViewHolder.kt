package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionItemViewModel

import net.norvemex.mescomptes.databinding.ItemPortfolioDistributionBinding

class DistributionItemViewHolder(private val binding: ItemPortfolioDistributionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * item.color is a colour resource id, resolved here; percent is already formatted text and is
     * shown as-is.
     */
    fun bindItem(item: DistributionItemViewModel) {
        binding.circleImage.setColorFilter(ContextCompat.getColor(itemView.context, item.color))
        binding.nameText.text = item.name
        binding.percentageText.text = item.percent
        binding.valueText.setAmount(item.value)
    }
}
