/*
 * Wraps one inflated summary row and fills its name, number and image views from a PayPal card
 * view model.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem.PaypalCardViewModel
import net.norvemex.mescomptes.databinding.PaypalSelectedCardsSummaryItemBinding

class CardViewHolder(private val binding: PaypalSelectedCardsSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates with the parent so the parent's layout params apply, but passes false for
         * attaching because the RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup) = CardViewHolder(PaypalSelectedCardsSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun bind(viewModel: PaypalCardViewModel) {
        binding.cardName.text = viewModel.cardTitle
        binding.cardNumber.text = viewModel.cardNumber
        // cardImage is used as a drawable resource id here, not as a bitmap or a URL.
        binding.cardVisual.setImageResource(viewModel.cardImage)
    }
}
