/*
 * Shows a replaceable list of AccountItem rows, inflating item_transfer_account for each one and
 * sending a tapped row's item to the onAccountSelected callback given at construction. setAccounts
 * copies the given items into the adapter's own list and redraws every row.
 */
package net.norvemex.mescomptes.pisp.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.pisp.account.infrastructure.AccountItem
import net.norvemex.mescomptes.R

class AccountListAdapter(val onAccountSelected: (AccountItem) -> Unit) : RecyclerView.Adapter<AccountViewHolder>() {

    private val accounts = mutableListOf<AccountItem>()

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        holder.bind(account)
        // The listener captures the item for this position, so a recycled holder gets a fresh
        // listener on each bind and never reports a stale account.
        holder.itemView.setOnClickListener { onAccountSelected(account) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AccountViewHolder(
                    LayoutInflater
                            .from(parent.context)
                            .inflate(
                                    R.layout.item_transfer_account,
                                    parent,
                                    false
                            )
            )

    override fun getItemCount(): Int {
        return accounts.size
    }

    fun setAccounts(accounts: List<AccountItem>) {
        // The old entries are cleared first so the new list replaces them rather than being
        // appended. An empty list leaves zero rows.
        this.accounts.clear()
        this.accounts.addAll(accounts)
        notifyDataSetChanged()
    }

}
