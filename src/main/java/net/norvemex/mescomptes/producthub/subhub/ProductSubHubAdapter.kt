/*
 * Feeds the sub-hub list with a mixed list of section headers and product elements.
 * getItemViewType maps each item to a layout id. onCreateViewHolder turns that id back into the
 * matching holder, and onBindViewHolder hands the item to the holder's bind. The element holders
 * receive the click callback given to this adapter.
 */
package net.norvemex.mescomptes.producthub.subhub

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubElementViewModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubListItem
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubSectionViewModel
import net.norvemex.mescomptes.R

class ProductSubHubAdapter(private val onProductClick: (ProductSubHubElementViewModel) -> Unit) :
    RecyclerView.Adapter<ProductSubHubViewHolder>() {


    private var items: List<ProductSubHubListItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSubHubViewHolder =
        when (viewType) {
            // The id is only a key matched against getItemViewType's result; the holder inflates
            // its own binding.
            R.layout.cell_product_subhub_element -> {
                ProductElementViewHolder.create(parent, onProductClick)
            }
            R.layout.cell_product_subhub_section -> {
                ProductSectionViewHolder.create(parent)
            }
            else -> throw java.lang.IllegalArgumentException()
        }

    /**
     * The list is replaced wholesale and every row rebinds; no per-item change is computed.
     */
    fun setItems(value: List<ProductSubHubListItem>) {
        this.items = value
        notifyDataSetChanged()
    }

    // Layout ids are used as view types.
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ProductSubHubSectionViewModel -> {
                R.layout.cell_product_subhub_section
            }
            is ProductSubHubElementViewModel -> {
                R.layout.cell_product_subhub_element
            }
            else -> throw java.lang.IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ProductSubHubViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
