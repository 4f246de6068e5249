/*
 * Shows currency choices in a RecyclerView, one text row per currency with its code and an
 * optional trailing check mark. setCurrencies swaps the whole list and redraws it. Tapping a row
 * sends that row's CurrencyChoiceViewModel to the onClick function given at construction.
 */
package net.norvemex.mescomptes.transfer.configuration.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceViewModel
import net.norvemex.mescomptes.R

class CurrencyAdapter(
        private val onClick: (CurrencyChoiceViewModel) -> Unit

) : RecyclerView.Adapter<CurrencyViewHolder>() {
    /**
     * Keeps the list passed to setCurrencies itself, not a copy, and starts empty, so no rows show
     * until that call.
     */
    private var currencies = listOf<CurrencyChoiceViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.transfer_unit_external_currency_item, parent, false)
        return CurrencyViewHolder(view)
    }

    override fun getItemCount() = currencies.size

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = currencies[position]

        holder.titleView.text = item.code

        // Both branches set the drawable because holders are recycled: without the clear, a reused
        // row that once showed a check mark would keep it.
        if (item.isCheckMarkVisible == View.VISIBLE) {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_accent, 0)
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        holder.titleView.setOnClickListener {
            onCurrencyClicked(item)
        }
    }

    fun setCurrencies(viewModels: List<CurrencyChoiceViewModel>) {
        this.currencies = viewModels
        this.notifyDataSetChanged()
    }

    private fun onCurrencyClicked(currency: CurrencyChoiceViewModel) {
        this.onClick(currency)
    }
}
