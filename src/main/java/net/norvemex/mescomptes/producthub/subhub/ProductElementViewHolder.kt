/*
 * Binds one product row: it shows the item's title and text, shows a pill label only when there is
 * one, loads the picture with Picasso, and passes the whole item to the click callback. The
 * adapter creates the holder through create, giving it the parent list and the callback. After
 * that, bind runs each time a recycled row is given a new element.
 */
package net.norvemex.mescomptes.producthub.subhub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubElementViewModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubListItem
import net.norvemex.mescomptes.databinding.ProductSubhubElementBinding

class ProductElementViewHolder(
    private val itemBinding: ProductSubhubElementBinding,
    private val onProductSubHubElementClick: (ProductSubHubElementViewModel) -> Unit
) : ProductSubHubViewHolder(itemBinding.root) {

    override fun bind(viewModel: ProductSubHubListItem) {
        // The cast throws if another item type arrives; the adapter avoids this by sending only
        // element items to this holder's view type.
        val elementViewModel = viewModel as ProductSubHubElementViewModel

        // The listener is reset on every bind, so a recycled row reports the item it now shows,
        // not an earlier one.
        itemBinding.root.setOnClickListener { onProductSubHubElementClick(elementViewModel) }
        itemBinding.titleTextView.text = elementViewModel.title
        itemBinding.descriptionTextView.text = elementViewModel.text
        // A blank capsule, such as "" or "  ", sets GONE, so the pill takes no space.
        itemBinding.pillTextView.visibility = if (elementViewModel.capsule.isNotBlank()) View.VISIBLE else View.GONE
        itemBinding.pillTextView.text = elementViewModel.capsule
        Picasso.get().load(elementViewModel.picto).into(itemBinding.imageView)
        itemBinding.root.tag = elementViewModel.title
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (ProductSubHubElementViewModel) -> Unit
        ) =
            ProductElementViewHolder(
                ProductSubhubElementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
    }
}
