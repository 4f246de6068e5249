/*
 * Holds the views for each kind of selector row and fills them from the matching AccountListItem.
 * Because the class is sealed, the set of holders is closed, which keeps the adapter's when over
 * holder types exhaustive. Account rows report clicks to the adapter's Listener with an id and a
 * view for the transition. The Paylib row reports a bare click.
 */
package net.norvemex.mescomptes.transfer.accountselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferAccountExternalItemBinding
import net.norvemex.mescomptes.transfer.AccountDetailCustomView

sealed class AccountSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    class InternalAccountViewHolder(view: View, private val listener: AccountSelectorAdapter.Listener) : AccountSelectorViewHolder(view) {

        /**
         * Looked up once per holder; bind only refreshes its content.
         */
        private val accountDetailView = itemView.findViewById<AccountDetailCustomView>(R.id.transferSelectionAccountDetailCustomView)

        fun bind(viewModel: AccountListItem.InternalAccountViewModel) {
            accountDetailView.bind(
                accountName = viewModel.accountName,
                accountNumber = viewModel.maskedIban,
                balance = viewModel.balance,
                futureBalance = viewModel.futureBalance,
                gradientAttrRes = viewModel.gradientAttrRes,
                accountId = viewModel.accountId
            )
            // Set again on every bind so a recycled holder reports the account it now shows.
            itemView.setOnClickListener { listener.onAccountClicked(viewModel.accountId, accountDetailView.getTransitionView()) }
        }
    }

    class ExternalAccountViewHolder private constructor(
        private val binding: TransferAccountExternalItemBinding,
        private val listener: AccountSelectorAdapter.Listener
    ) : AccountSelectorViewHolder(binding.root) {

        fun bind(viewModel: AccountListItem.ExternalAccountViewModel) = with(binding) {
            nameText.text = viewModel.beneficiaryName
            numberText.text = viewModel.formattedIban
            // The beneficiary id also serves as the transition name, matching the id passed with
            // contentLayout on click.
            contentLayout.transitionName = viewModel.beneficiaryId
            // Both visibilities are set on each bind so state from a previously bound beneficiary
            // does not linger.
            statusCapsuleText.visibility = if (viewModel.shouldShowStatus) View.VISIBLE else View.GONE
            correctBeneficiaryText.visibility = if (viewModel.isCorrectBeneficiaryTextVisible) View.VISIBLE else View.GONE
            if (viewModel.shouldShowStatus) {
                statusCapsuleText.setText(viewModel.statusLabel)

                ViewCompat.setBackground(
                    binding.statusCapsuleText,
                    ContextCompat.getDrawable(root.context, viewModel.statusBackgroundResId!!)
                )
            }
            itemView.setOnClickListener {
                // The row still takes the click but forwards it only for selectable beneficiaries.
                if (viewModel.canBeSelected) {
                    listener.onAccountClicked(viewModel.beneficiaryId, contentLayout)
                }
            }
        }

        companion object {
            /**
             * The only way to build this holder, since the constructor is private; inflation does
             * not attach to the parent.
             */
            fun create(parent: ViewGroup, listener: AccountSelectorAdapter.Listener): ExternalAccountViewHolder {
                val binding = TransferAccountExternalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ExternalAccountViewHolder(binding, listener)
            }
        }
    }

    class HeaderViewHolder(view: View) : AccountSelectorViewHolder(view) {
        private val headerTextView = itemView.findViewById<TextView>(R.id.transferAccountHeaderTextView)

        fun bind(viewModel: AccountListItem.HeaderViewModel) {
            headerTextView.setText(viewModel.titleStringRes)
        }
    }

    class SendByPaylibViewHolder(view: View, private val listener: AccountSelectorAdapter.Listener) : AccountSelectorViewHolder(view) {
        /**
         * Nothing is bound for this row, so the click is wired once at creation.
         */
        init {
            view.setOnClickListener { listener.onPaylibClicked() }
        }
    }
}
