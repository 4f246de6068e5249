/*
 * Wraps the inflated placeholder row layout for the transactions list; create builds one each time
 * the RecyclerView asks for a row.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.CashbackDetailsItemPlaceholderBinding

class CashbackTransactionViewHolder(val binding: CashbackDetailsItemPlaceholderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): CashbackTransactionViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the row's layout params are resolved against it.
            val binding = CashbackDetailsItemPlaceholderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return CashbackTransactionViewHolder(binding)
        }
    }
}
