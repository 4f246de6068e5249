/*
 * Shows owned-card view models in a RecyclerView. setItems swaps in the whole list,
 * onCreateViewHolder builds each row holder through CurrentCardViewHolder.create with the shared
 * chooseCardListener, and onBindViewHolder gives that holder the model at its row position.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionListener
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel as OwnedCardViewModel

class ChooseCardAdapter2(
    val chooseCardListener: CardSelectionListener
) : RecyclerView.Adapter<CurrentCardViewHolder>() {

    private val items: MutableList<OwnedCardViewModel> = mutableListOf()

    fun setItems(newItems: List<OwnedCardViewModel>) {
        items.clear()
        // addAll copies the element references, so later changes to the caller's list do not reach
        // this adapter until setItems is called again.
        items.addAll(newItems)
        // The list is replaced in place, so without this call the RecyclerView keeps showing the
        // old rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CurrentCardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentCardViewHolder =
        CurrentCardViewHolder.create(parent, chooseCardListener)

    override fun getItemCount(): Int = items.size
}
