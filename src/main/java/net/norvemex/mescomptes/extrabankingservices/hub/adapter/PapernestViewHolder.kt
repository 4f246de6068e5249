/*
 * Binds the Papernest row of the hub and starts the Papernest details screen on tap. Like the
 * carbon footprint row, it reads no feature data: the pill is hidden, and title, description and
 * icon come from fixed resources. HubAdapter builds it through the companion Factory for its
 * Papernest view type.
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
import net.norvemex.mescomptes.extrabankingservices.details.papernest.ExtraBankingServicesPapernestActivity

class PapernestViewHolder(
    private val binding: ExtraBankingServicesHubItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val context = itemView.context

        // The context is taken from itemView at bind time, which is the context the row was
        // inflated with, and the lambda reuses it to start the details activity.
        itemView.setOnClickListener { view -> openDetails(context, view) }

        binding.pillText.visibility = View.GONE

        binding.titleText.text = context.getString(
            R.string.extra_banking_services_hub_papernest_title
        )
        binding.descriptionText.text = context.getString(
            R.string.extra_banking_services_hub_papernest_description
        )

        binding.iconImage.setImageDrawable(
            AppCompatResources.getDrawable(context,
                R.drawable.ic_extrabankingservices_details_papernest)
        )
    }

    private fun openDetails(context: Context, view: View) {
        context.startActivity(ExtraBankingServicesPapernestActivity.newIntent(context))
    }

    companion object Factory {
        fun create(
            parent: ViewGroup
        ): PapernestViewHolder {
            // The row is not attached here, because RecyclerView attaches rows itself.
            val binding = ExtraBankingServicesHubItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PapernestViewHolder(
                binding
            )
        }
    }
}
