/*
 * Binds one distribution row. It tints the circle with the item's color resource, resolved against
 * the row's context, and fills the name, percentage and amount views from a
 * DistributionItemViewModel that DistributionItemsAdapter supplies.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionItemViewModel

import net.norvemex.mescomptes.databinding.PortfolioDistributionItemBinding

class DistributionItemViewHolder(private val binding: PortfolioDistributionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: DistributionItemViewModel) {
        binding.distributionItemCircleImageView.setColorFilter(ContextCompat.getColor(itemView.context, item.color))
        binding.distributionItemNameTextView.text = item.name
        binding.distributionItemPercentageTextView.text = item.percent
        binding.distributionItemValueTextView.setAmount(item.value)
    }
}
