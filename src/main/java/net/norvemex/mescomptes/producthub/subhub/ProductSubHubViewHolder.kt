/*
 * Common base that lets the adapter bind any list item through one call, with each subclass
 * casting to its own type.
 */
package net.norvemex.mescomptes.producthub.subhub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubListItem

abstract class ProductSubHubViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    abstract fun bind(viewModel: ProductSubHubListItem)
}
