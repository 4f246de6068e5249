/*
 * Feeds one RecyclerView from two fixed lists, securities and categories, and shows whichever one
 * selectedType names. Item count and binding both switch on that field, so changing it swaps the
 * whole list through a full data-set refresh.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionItemViewModel

import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.PortfolioDistributionFragment.Factory.DistributionType
import net.norvemex.mescomptes.databinding.PortfolioDistributionItemBinding

class DistributionItemsAdapter(private val securityItems: List<DistributionItemViewModel>,
                               private val categoryItems: List<DistributionItemViewModel>) : RecyclerView.Adapter<DistributionItemViewHolder>() {

    /**
     * Setting the same type again is ignored and causes no refresh. A new type calls
     * notifyDataSetChanged, so getItemCount and onBindViewHolder then read the other list.
     */
    var selectedType: DistributionType = DistributionType.TITRE
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * itemIndex stays in range because getItemCount reports the size of the same list chosen here.
     */
    override fun onBindViewHolder(holder: DistributionItemViewHolder, itemIndex: Int) {
        when (selectedType) {
            DistributionType.TITRE -> holder.bindItem(securityItems[itemIndex])
            DistributionType.CATEGORY -> holder.bindItem(categoryItems[itemIndex])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributionItemViewHolder {
        val binding = PortfolioDistributionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DistributionItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return when (selectedType) {
            DistributionType.TITRE -> securityItems.size
            DistributionType.CATEGORY -> categoryItems.size
        }
    }
}
