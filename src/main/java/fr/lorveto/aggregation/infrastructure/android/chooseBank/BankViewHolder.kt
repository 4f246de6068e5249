/*
 * Common base for the bank list rows, so the adapter can bind any row type through one bind call.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel

abstract class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(bank: AggregationBankDisplayModel)

}
