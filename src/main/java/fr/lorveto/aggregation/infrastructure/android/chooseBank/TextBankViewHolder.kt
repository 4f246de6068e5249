/*
 * Renders a text-only row; the companion inflates its layout, and that layout id is also its view
 * type in the adapter.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.lorveto.aggregation.IdResources
import fr.lorveto.aggregation.LayoutIds
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel

class TextBankViewHolder private constructor(itemView: View) : BankViewHolder(itemView) {

    companion object {
        val layoutId: Int
            get() = LayoutIds.textBank

        fun create(parent: ViewGroup): TextBankViewHolder {
            return TextBankViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        }
    }

    override fun bind(bank: AggregationBankDisplayModel) {
        // The TextView is looked up on each bind rather than cached. No click listener is set, so
        // these rows never trigger a selection.
        itemView.findViewById<TextView>(IdResources.bankName).text = bank.label
    }
}
