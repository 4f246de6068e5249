/*
 * Binds a section header row by putting the section's title into its one text view; create
 * inflates the row without attaching it, so the list can attach it later.
 */
package net.norvemex.mescomptes.producthub.subhub

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubListItem
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubSectionViewModel
import net.norvemex.mescomptes.databinding.CellProductSubhubSectionBinding

class ProductSectionViewHolder(private val itemBinding: CellProductSubhubSectionBinding) :
    ProductSubHubViewHolder(itemBinding.root) {

    override fun bind(viewModel: ProductSubHubListItem) {
        // The bare cast checks the type, throwing on a mismatch, and smart-casts viewModel so that
        // title can be read on the next line.
        viewModel as ProductSubHubSectionViewModel
        itemBinding.textView.text = viewModel.title
    }

    companion object {
        fun create(parent: ViewGroup) =
            ProductSectionViewHolder(
                CellProductSubhubSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

}
