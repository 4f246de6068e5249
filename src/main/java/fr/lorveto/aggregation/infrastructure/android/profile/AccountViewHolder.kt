/*
 * Inflates one account row and puts a single summary string in its text view. bind returns the row
 * so the caller can add it to a layout.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import fr.lorveto.aggregation.IdResources
import fr.lorveto.aggregation.LayoutIds

class AccountViewHolder private constructor(private val itemView: View) {

    /**
     * The text view is looked up once, when the holder is built, and then reused by every bind.
     */
    private var bankNameTextView: TextView = itemView.findViewById(IdResources.accountBankTextView)

    fun bind(account: String): View {
        bankNameTextView.text = account
        return itemView
    }

    companion object {
        fun create(parent: LinearLayout): AccountViewHolder {
            // attachToRoot is false, so the parent only supplies layout params. The caller must
            // add the returned view itself, as BankViewHolder does.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.accountItem, parent, false)
            return AccountViewHolder(view)
        }
    }
}
