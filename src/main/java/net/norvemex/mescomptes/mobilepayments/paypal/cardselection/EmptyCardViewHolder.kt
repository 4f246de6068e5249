/*
 * Supplies a list row inflated from the other-title layout that binds no data. Its bind ignores
 * the item, so the row shows only what the layout itself defines.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem
import net.norvemex.mescomptes.databinding.PaypalCardOtherTitleItemBinding

class EmptyCardViewHolder(binding: PaypalCardOtherTitleItemBinding) :
    CardViewHolder2(binding.root) {

    override fun bind(item: PaypalCardItem) {

    }

    companion object {
        /**
         * Inflates without attaching, like the card row.
         */
        fun create(parent: ViewGroup) =
            PaypalCardOtherTitleItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { EmptyCardViewHolder(it) }
    }
}
