/*
 * Shows negotiation places as tappable cards in a RecyclerView. setItems replaces the whole list
 * and rebinds every row. Each bind styles the row from its view model and reports taps on the
 * label through onClick.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.NegotiationPlaceViewModel
import net.norvemex.mescomptes.R

class NegotiationPlaceAdapter(
    private val onClick: (negotiationPlace: String?) -> Unit
) : RecyclerView.Adapter<NegotiationPlaceViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setItems is called.
     */
    private var items: List<NegotiationPlaceViewModel> = listOf()

    override fun onBindViewHolder(holder: NegotiationPlaceViewHolder, position: Int) {
        val negotiationPlaceViewModel = items[position]
        holder.textView.text = negotiationPlaceViewModel.label
        // The listener is reattached on every bind, so a recycled holder reports the label of the
        // row it now shows. The label may be null, which the String? callback accepts.
        holder.textView.setOnClickListener { onClick.invoke((negotiationPlaceViewModel.label)) }
        // cardViewDrawable and textViewColor are resource ids. The colour is resolved against the
        // row's own context.
        holder.cardView.setBackgroundResource(negotiationPlaceViewModel.cardViewDrawable)
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.context, negotiationPlaceViewModel.textViewColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NegotiationPlaceViewHolder {
        return NegotiationPlaceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.simple_place_an_order_negotiation_place, parent, false
            )
        )
    }

    fun setItems(negotiationPlaceViewModels: List<NegotiationPlaceViewModel>) {
        items = negotiationPlaceViewModels
        // No diff is computed, so every visible row is rebound even when only one entry changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
