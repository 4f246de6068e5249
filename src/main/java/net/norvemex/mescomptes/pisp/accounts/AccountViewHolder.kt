/*
 * Holds one account row and fills its AccountDetailCustomView with an AccountItem's label,
 * identification and amount. The custom view is looked up once, when the holder is built, not on
 * every bind.
 */
package net.norvemex.mescomptes.pisp.accounts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.pisp.account.infrastructure.AccountItem
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.transfer.AccountDetailCustomView

class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val accountDetailCustomView = itemView.findViewById<AccountDetailCustomView>(R.id.transferSelectionAccountDetailCustomView)

    fun bind(viewModel: AccountItem) {
        accountDetailCustomView.bind(accountName = viewModel.label, accountNumber = viewModel.identification, balance = viewModel.amount)
    }

}
