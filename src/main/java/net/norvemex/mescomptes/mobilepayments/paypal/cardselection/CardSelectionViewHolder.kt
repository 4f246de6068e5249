/*
 * Fills a PayPal card list row from a card item and turns taps into selection requests. Only the
 * PaypalCardViewModel variant is bound: its check state, image, background and text fields are
 * copied into the views. A tap does not flip the checkbox directly. It sends the card id and the
 * opposite of the checkbox's current state to the listener given at construction, and the new
 * state shows once the row is bound again. The companion inflates the binding without attaching it
 * to the parent.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem
import net.norvemex.mescomptes.databinding.PaypalCardItemBinding

class CardSelectionViewHolder(
    private val binding: PaypalCardItemBinding,
    private val chooseCardListener: (String, Boolean) -> Unit
) : CardViewHolder2(binding.root) {

    override fun bind(item: PaypalCardItem) {
        if (item is PaypalCardItem.PaypalCardViewModel) {
            with(binding) {
                checkBox.isChecked = item.isChecked

                visualImageView.setImageResource(item.cardImage)
                layout.setBackgroundResource(item.cardBackground)

                nameTextView.text = item.cardTitle
                numberTextView.text = item.cardNumber
                expiredDateTextView.text = item.expireDate
                typeTextView.text = item.debitType
                linkTextView.text = item.linkedAccount
                // The click handler is set again on every bind, so a recycled row always reports
                // the item it currently shows.
                root.setOnClickListener { onCardClicked(item, this, it) }
            }
        }
    }

    // Asks to toggle the card's selection state
    private fun onCardClicked(
        paypalCard: PaypalCardItem.PaypalCardViewModel,
        binding: PaypalCardItemBinding,
        view: View?
    ) {
        // The requested state comes from the checkbox as shown, not from the item: a checked box
        // sends (cardId, false) and an unchecked one sends (cardId, true).
        chooseCardListener(paypalCard.cardId, !binding.checkBox.isChecked)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            chooseCardListener: (String, Boolean) -> Unit
        ) = PaypalCardItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { CardSelectionViewHolder(it, chooseCardListener) }
    }
}
