/*
 * Binds the hub row for the carbon footprint service and opens its details screen on tap. The row
 * takes no feature data: title, description and icon come from fixed resources, and the pill is
 * always hidden. The companion Factory inflates the shared item layout that HubAdapter uses for
 * this view type.
 */
package net.norvemex.mescomptes.extrabankingservices.hub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ExtraBankingServicesHubItemBinding
import net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.ExtraBankingServicesCarbonFootprintActivity

class CarbonFootprintViewHolder(
    private val binding: ExtraBankingServicesHubItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val context = itemView.context

        // The listener is set on each bind; because holders are recycled, setting it again
        // replaces the old listener rather than adding a second.
        itemView.setOnClickListener { view -> openDetails(context, view) }

        binding.pillText.visibility = View.GONE
        binding.titleText.text = context.getString(
            R.string.extra_banking_services_hub_carbon_footprint_title
        )
        binding.descriptionText.text = context.getString(
            R.string.extra_banking_services_hub_carbon_footprint_description
        )
        binding.iconImage.setImageDrawable(
            AppCompatResources.getDrawable(context,
                R.drawable.ic_extrabankingservices_details_carbon_footprint)
        )
    }

    private fun openDetails(context: Context, view: View) {
        context.startActivity(
            ExtraBankingServicesCarbonFootprintActivity.createIntent(
                context
            )
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup
        ): CarbonFootprintViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to itself later; a
            // view that already has a parent would be rejected.
            val binding = ExtraBankingServicesHubItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CarbonFootprintViewHolder(
                binding
            )
        }
    }
}
