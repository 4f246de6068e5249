/*
 * Shows the card items the user can pick from and chooses a row layout for each item. Card view
 * models get a selectable row wired to chooseCardListener, and any other item gets an empty-state
 * row. updateCards replaces the whole list at once.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem

class CardListAdapter(private val chooseCardListener: (String, Boolean) -> Unit) : RecyclerView.Adapter<CardViewHolder2>() {

    private var cards : List<PaypalCardItem> = emptyList()

    companion object {}


    /**
     * The type values come from getItemViewType, so any other value is rejected with an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder2 {
        return when (viewType) {
            0 -> CardSelectionViewHolder.create(parent, chooseCardListener)
            1 -> EmptyCardViewHolder.create(parent)
            else -> throw IllegalArgumentException("Bad view type : $viewType")
        }
    }

    /**
     * Every row is redrawn, because the old and new lists are never compared.
     */
    fun updateCards(value: List<PaypalCardItem>) {
        cards = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardViewHolder2, position: Int) {
        holder.bind(cards[position])
    }

    override fun getItemCount(): Int  = cards.size

    /**
     * For example, a list holding one card model and one other item gives types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int = when(cards[position]) {
        is PaypalCardItem.PaypalCardViewModel -> 0
        else -> 1
    }
}
