/*
 * Feeds a RecyclerView from a list of PayPal card view models, creating a CardViewHolder for each
 * row and binding each row by its position in the current list.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem.PaypalCardViewModel

class CardSummaryAdapter : RecyclerView.Adapter<CardViewHolder>() {

    private var cards: List<PaypalCardViewModel> = listOf()
    fun setCards(value: List<PaypalCardViewModel>) {
        cards = value
        // Reports every row of the new list as inserted from position 0; for example, three cards
        // signal positions 0, 1 and 2.
        notifyItemRangeInserted(0, itemCount)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(cards[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder = CardViewHolder.create(parent)

    override fun getItemCount() = cards.size
}
