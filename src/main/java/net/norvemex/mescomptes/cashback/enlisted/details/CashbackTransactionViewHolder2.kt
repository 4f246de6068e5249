/*
 * Shows one cashback transaction row: the holder keeps an inflated item binding, and bind fills in
 * the partner, date and amount text, then loads the partner logo. The logo is loaded with Picasso
 * and given rounded corners. When there is no logo URL, the bundled default logo is used instead.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsItem
import fr.lorveto.shared.android.ui.view.dpToPxInt
import net.norvemex.mescomptes.R
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import net.norvemex.mescomptes.databinding.CashbackDetailsItem as ItemCashbackTransactionBinding

class CashbackTransactionViewHolder2(val binding: ItemCashbackTransactionBinding) :
    RecyclerView.ViewHolder(binding.root)
{

    /**
     * with(binding) lets the body refer to the binding's views by name; the result is Unit.
     */
    fun bind(cashbackTransaction: CashbackDetailsItem.CashbackDetailsViewModel) = with(binding) {
        // Data.
        partnerTitle.text = cashbackTransaction.partner
        date.text = cashbackTransaction.date
        amount.text = cashbackTransaction.amount

        // Image.
        if (cashbackTransaction.partnerLogoUrl.isNullOrEmpty()) {
            // A null or empty URL skips the network request, and the default drawable serves as
            // both the image and the placeholder.
            Picasso.get()
                .load(R.drawable.ic_cashback_default_brand_logo)
                .placeholder(R.drawable.ic_cashback_default_brand_logo)
                .transform(
                    RoundedCornersTransformation(
                        6.dpToPxInt(),
                        0
                    )
                )
                .into(logo)
        } else {
            // A URL that fails to load falls back to the default drawable. Both branches use the
            // same transformation, a 6dp radius converted to pixels with a margin of 0, so remote
            // and default logos render with the same corners.
            Picasso.get()
                .load(cashbackTransaction.partnerLogoUrl)
                .error(R.drawable.ic_cashback_default_brand_logo)
                .transform(
                    RoundedCornersTransformation(
                        6.dpToPxInt(),
                        0
                    )
                )
                .into(logo)
        }
    }

    companion object {

        fun create(parent: ViewGroup): CashbackTransactionViewHolder2 {
            // Inflating with attachToParent false lets the RecyclerView add the item view itself
            // while still applying the parent's layout params.
            return CashbackTransactionViewHolder2(
                ItemCashbackTransactionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
