/*
 * Displays the debit-type options, binding each position to a DebitTypeViewHolder together with
 * one shared callback. The adapter keeps its own list, which updateItems replaces all at once.
 */
package net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionCallback
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

internal class DebitTypeAdapter(
    private val selectDebitTypeListener: CardUpgradeFormOptionCallback,
) : RecyclerView.Adapter<DebitTypeViewHolder>() {

    /**
     * A private copy, so later changes to the caller's list do not affect what is shown until
     * updateItems is called again.
     */
    private val items = ArrayList<CardUpgradeFormOptionViewModel>()

    fun updateItems(newItems: List<CardUpgradeFormOptionViewModel>) {
        items.clear()
        items.addAll(newItems)
        // Redraws every row; no diffing is done.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DebitTypeViewHolder, position: Int) {
        holder.bind(items[position], selectDebitTypeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DebitTypeViewHolder.create(parent)
}
