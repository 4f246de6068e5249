/*
 * Lists credit cards for selection: the one listener given to the constructor goes to every view
 * holder at creation, so all rows report clicks to the same object, and each bind hands the card
 * at that position to its holder.
 */
package net.norvemex.mescomptes.smartcontestation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.SmartContestationCreditCardEntryViewModel as CreditCardEntryViewModel
import net.norvemex.mescomptes.smartcontestation.cardselection.CreditCardClickListener
import net.norvemex.mescomptes.smartcontestation.viewholder.CreditCardViewHolder

class CardSelectionAdapter(private val cardSelectionListener: CreditCardClickListener) :
    RecyclerView.Adapter<CreditCardViewHolder>() {

    private val cards = mutableListOf<CreditCardEntryViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        return CreditCardViewHolder.create(parent, cardSelectionListener)
    }

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        val item = cards[position]
        holder.bind(item)
    }

    override fun getItemCount() = cards.size

    /**
     * Copies the given cards into its own list, so later changes to the caller's list don't show
     * until the next call.
     */
    fun setCards(newCards: List<CreditCardEntryViewModel>) {
        cards.clear()
        cards.addAll(newCards)
        notifyDataSetChanged()
    }
}
