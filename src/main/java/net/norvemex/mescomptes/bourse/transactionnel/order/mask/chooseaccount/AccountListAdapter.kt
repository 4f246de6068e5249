/*
 * Binds a fixed list of account items into recycler rows, one row per item. Each row's card
 * reports the item's unsanitized account number to the click callback. Items without a preview
 * show only the label and number, with both availability lines hidden. Items with a preview also
 * fill cash and quantity lines from string resources.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListItem
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListItem.AccountWithPreviewViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListItem.AccountInformationWithoutPreviewViewModel
import net.norvemex.mescomptes.R

class AccountListAdapter(
        val onClick: (String) -> Unit,
        val accounts: List<AccountListItem>
) : RecyclerView.Adapter<AccountViewHolder>() {

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        // The listener is replaced on every bind, so a recycled holder never reports the number of
        // the account it showed before.
        holder.card.setOnClickListener { onClick(account.accountStatementInformationViewModel.unsanitizedAccountNumber) }
        when (account) {
            is AccountInformationWithoutPreviewViewModel -> {
                holder.accountLabel.text = account.accountStatementInformationViewModel.label
                holder.accountNumber.text = account.accountStatementInformationViewModel.accountNumberToDisplay
                // GONE rather than INVISIBLE frees the lines' space, so the card shrinks to the
                // label and number.
                holder.speciesAvailable.visibility = View.GONE
                holder.quantityAvailable.visibility = View.GONE
            }

            is AccountWithPreviewViewModel -> {
                holder.accountLabel.text = account.accountStatementInformationViewModel.label
                holder.accountNumber.text = account.accountStatementInformationViewModel.accountNumberToDisplay
                // Visibility is reset here, because the holder may last have been bound to an
                // account without a preview.
                holder.speciesAvailable.visibility = View.VISIBLE
                holder.quantityAvailable.visibility = View.VISIBLE
                // The species line is filled with the cash amount, passed as the format argument
                // of its string resource.
                holder.speciesAvailable.text = holder.itemView.resources.getString(
                        R.string.choose_account_species_available,
                        account.cashAvailable
                )
                holder.quantityAvailable.text = holder.itemView.resources.getString(
                        R.string.choose_account_quantity_available,
                        account.quantityAvailable
                )
            }
        }
    }

    /**
     * Every row inflates the same layout and viewType is ignored. attachToRoot is false because
     * the recycler attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_choose_account, parent, false))

    /**
     * The count is fixed by the list given at construction. Showing a new list needs a new
     * adapter, as showAccounts does.
     */
    override fun getItemCount() = accounts.size
}
