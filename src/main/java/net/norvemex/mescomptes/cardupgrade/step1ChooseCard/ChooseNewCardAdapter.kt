/*
 * Same pattern for new-card view models. setItems replaces the list and redraws every row, while
 * each NewCardViewHolder is created with the one chooseNewCardlistener and is then bound to the
 * model at its position.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeListener
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeNewCardViewModel

class ChooseNewCardAdapter(
    val chooseNewCardlistener: CardUpgradeListener
) : RecyclerView.Adapter<NewCardViewHolder>() {

    private val items: MutableList<CardUpgradeNewCardViewModel> = mutableListOf()

    fun setItems(newItems: List<CardUpgradeNewCardViewModel>) {
        // Clearing first means an empty newItems leaves no rows at all.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NewCardViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so this index stays in range while
        // items matches the last notify.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewCardViewHolder =
        NewCardViewHolder.create(parent, chooseNewCardlistener)

    override fun getItemCount(): Int = items.size
}
