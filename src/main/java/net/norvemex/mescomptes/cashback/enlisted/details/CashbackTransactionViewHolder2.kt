package net.norvemex.mescomptes.cashback.enlisted.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsItem
import fr.lorveto.shared.android.ui.view.dpToPxInt
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ItemCashbackTransactionBinding

class CashbackTransactionViewHolder2(val binding: ItemCashbackTransactionBinding) :
    RecyclerView.ViewHolder(binding.root)
{

    fun bind(cashbackTransaction: CashbackDetailsItem.CashbackTransactionItem) = with(binding) {
        // Data.
        partnerTitle.text = cashbackTransaction.partner
        date.text = cashbackTransaction.date
        amount.text = cashbackTransaction.amount

        // Image.
        if (cashbackTransaction.partnerLogoUrl.isNullOrEmpty()) {
            // With no logo URL the bundled default brand logo is loaded directly, so the image
            // view never stays blank while a request is pending.
            Picasso.get()
                .load(R.drawable.ic_cashback_default_brand_logo)
                .l(R.drawable.ic_cashback_default_brand_logo)
                .o(
                    jp.wasabeef.picasso.transformations.b(
                        dpToPxInt(6),
                        0
                    )
                )
                .i(logo)
        } else {
            // When the remote logo cannot be loaded, the same default brand logo shown for missing
            // URLs replaces it, giving both branches one fallback image.
            Picasso.get()
                .load(cashbackTransaction.partnerLogoUrl)
                .d(R.drawable.ic_cashback_default_brand_logo)
                .o(
                    jp.wasabeef.picasso.transformations.b(
                        dpToPxInt(6),
                        0
                    )
                )
                .i(logo)
        }
    }

    companion object {

        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches item views
         * itself; attaching here would add the row to the parent twice.
         */
        fun create(parent: ViewGroup): CashbackTransactionViewHolder2 {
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
