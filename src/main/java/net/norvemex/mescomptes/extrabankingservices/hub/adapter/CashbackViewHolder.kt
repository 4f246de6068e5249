/*
 * Binds the cashback row of the hub from a CashbackFeature and opens the cashback details screen
 * on tap. Only the pill depends on the feature; the text and icon come from fixed resources.
 * HubAdapter creates this holder through the companion Factory and calls bind with the item at
 * each position.
 */
package net.norvemex.mescomptes.extrabankingservices.hub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.extrabankingservices.hub.domain.HubFeature
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ExtraBankingServicesHubItemBinding
import net.norvemex.mescomptes.extrabankingservices.details.cashback.ExtraBankingServicesCashbackActivity

class CashbackViewHolder(
    private val binding: ExtraBankingServicesHubItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(feature: HubFeature.CashbackFeature) {
        val context = itemView.context

        itemView.setOnClickListener { view -> openDetails(context, view) }

        // Both branches assign visibility, so a recycled holder that showed the pill for one item
        // hides it for an item whose isActionRequired is false.
        binding.pillText.visibility = if (feature.isActionRequired) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.titleText.text = context.getString(R.string.extra_banking_services_hub_cashback_title)
        binding.descriptionText.text = context.getString(R.string.extra_banking_services_hub_cashback_description)
        binding.iconImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_extrabankingservices_details_cashback))
    }

    private fun openDetails(context: Context, view: View) {
        context.startActivity(
            ExtraBankingServicesCashbackActivity.createIntent(
                context
            )
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup
        ): CashbackViewHolder {
            // The row is inflated without attaching it, because RecyclerView adds the row view
            // itself during layout.
            val binding = ExtraBankingServicesHubItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CashbackViewHolder(
                binding
            )
        }
    }
}
