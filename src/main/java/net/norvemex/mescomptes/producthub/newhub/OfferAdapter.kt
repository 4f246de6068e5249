/*
 * Feeds a RecyclerView with offer tiles built from `ElementDisplayModel` items. NAVIGABLE offers
 * get view type 0, which inflates the offer card and an `OfferViewHolder` carrying the click
 * callback. Every other offer type gets 1, which inflates the ghost card and an
 * `OtherOffersViewHolder` with no click handling.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.hubproduct.newhub.presenter.ElementDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.OfferType
import net.norvemex.mescomptes.R

class OfferAdapter(private val onClick: (ElementDisplayModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting the list redraws every row at once.
     */
    var items : List<ElementDisplayModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The bind is chosen by the holder's class, so a holder of any other class is left
        // unbound.
        when (holder) {
            is OfferViewHolder -> holder.bind(items[i])
            is OtherOffersViewHolder -> holder.bind(items[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout and the holder come from the same view type, and each holder looks up view
        // ids in the layout it is given, so the two choices must stay in step.
        val view = LayoutInflater.from(parent.context)
            .inflate(if (viewType == 0) R.layout.card_product_hub_offer_item else R.layout.card_product_hub_ghost_item, parent, false)
        return if (viewType == 0) {
            OfferViewHolder(view, onClick)
        } else {
            OtherOffersViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only `OfferType.NAVIGABLE` returns 0; every other type, including any new value, is
        // shown as a ghost item.
        return if (items[position].type == OfferType.NAVIGABLE) {
            0
        } else {
            1
        }
    }

    companion object

}
