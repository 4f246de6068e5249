/*
 * Binds a payment card entry into a card-shaped row showing product type, masked number, expiry
 * date and a status label. The label's colour and the lock icon follow the status decoration.
 * Bearer, debit type and account name fields are hidden on every bind. A tap on the row hands the
 * whole entry to the CreditCardClickListener given at creation.
 */
package net.norvemex.mescomptes.smartcontestation.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardDecoration
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.SmartContestationCreditCardEntryViewModel as CreditCardEntryViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SmartContestationCardListBinding
import net.norvemex.mescomptes.smartcontestation.cardselection.CreditCardClickListener

class CreditCardViewHolder(
    val binding: SmartContestationCardListBinding,
    val cardSelectionListener: CreditCardClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CreditCardEntryViewModel) {

        val card = binding.smartContestationCard
        card.cardNameTextView.text = viewModel.productType

        card.cardNumberTextView.text = viewModel.maskedPan
        // These three views are set GONE on every bind and never shown here, so this row only
        // displays card-level data.
        card.bearerNameTextView.visibility = View.GONE
        card.debitTypeTextView.visibility = View.GONE
        card.accountNameTextView.visibility = View.GONE
        card.expiredDateTextView.text = viewModel.expirationDate
        card.opposedCardTextView.text = viewModel.status.label
        card.opposedCardTextView.visibility = View.VISIBLE

        // ACTIVE uses the validated colour with no icon, and INACTIVE shows the icon with the
        // opposed colour. GONE leaves the text colour as the previous bind set it, though the
        // label is hidden then.
        when (viewModel.status.decoration) {
            CreditCardDecoration.ACTIVE -> {
                card.opposedCardImageView.visibility = View.GONE
                card.opposedCardTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorValidated))
            }
            CreditCardDecoration.INACTIVE -> {
                card.opposedCardImageView.visibility = View.VISIBLE
                card.opposedCardTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorOpposed))
            }
            // GONE hides the label; it is made visible again above on every bind, so a recycled
            // cell once bound to a GONE card shows the label for the next card.
            CreditCardDecoration.GONE -> {
                card.opposedCardImageView.visibility = View.GONE
                card.opposedCardTextView.visibility = View.GONE
            }
        }

        card.cardVisualImageView.setImageResource(viewModel.cardDrawableRes)
        // The listener captures this bind's viewModel, so re-binding a recycled row replaces it
        // with the current entry.
        itemView.setOnClickListener { cardSelectionListener.onCreditCardClicked(viewModel) }
    }

    companion object {

        const val PADDING = 8

        fun create(parent: ViewGroup, cardSelectionListener: CreditCardClickListener): CreditCardViewHolder {
            val binding = SmartContestationCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CreditCardViewHolder(binding, cardSelectionListener)
        }

    }
}
