/*
 * Shows a fixed list of check accounts in a RecyclerView and reports which one the user taps.
 * onCreateViewHolder inflates one card binding per row, and onBindViewHolder fills that card from
 * the account at the row's position and points the card's click listener at that same account, so
 * onAccountClick receives the view model that is on screen.
 */
package net.norvemex.mescomptes.checkopposition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.checkopposition.infrastructure.CheckAccountViewModel
import net.norvemex.mescomptes.databinding.CellviewChooseCheckAccountBinding

/**
 * The check accounts to choose from; a tap on a card hands its account to onAccountClick.
 */
class AccountListAdapter(
    private val accounts: List<CheckAccountViewModel>,
    private val onAccountClick: (CheckAccountViewModel) -> Unit,
) : RecyclerView.Adapter<AccountListAdapter.AccountViewHolder>() {

    class AccountViewHolder(val binding: CellviewChooseCheckAccountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(CellviewChooseCheckAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = accounts.size

    /**
     * The click listener is set again on every bind, so a recycled card drops the previous row's
     * listener and a tap always reports the account the card is currently showing.
     */
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        with(holder.binding) {
            ownerNameTextView.text = account.userName
            accountNameTextView.text = account.accountName
            accountNumberTextView.text = account.anonymousIban
            checkAccountCardView.setOnClickListener { onAccountClick(account) }
        }
    }
}
