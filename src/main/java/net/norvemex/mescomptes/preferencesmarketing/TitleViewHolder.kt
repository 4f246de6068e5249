/*
 * Binds the header row of the marketing preferences list. bind resolves the item's title,
 * description and optional sub-description resource ids to strings and shows them. create inflates
 * the layout for the adapter.
 */
package net.norvemex.mescomptes.preferencesmarketing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.TopDescriptionItemViewModel
import net.norvemex.mescomptes.databinding.PreferencesMarketingTopDescription

internal class TitleViewHolder(
    private val binding: PreferencesMarketingTopDescription
) : MarketingItemViewHolder(binding.root) {

    override fun bind(viewModel: DashboardItem) {
        if (viewModel is TopDescriptionItemViewModel) {
            // binding.root is the holder's itemView, so getString here and itemView.resources
            // below read the same resources.
            with(binding.root.resources) {
                binding.titleText.text = getString(viewModel.title)
                binding.description.text = itemView.resources.getString(viewModel.description)
                // Visibility is set in both branches because a recycled holder may have shown or
                // hidden this line for an earlier item; a null id hides it.
                viewModel.subDescription?.let {
                    binding.subDescription.isVisible = true
                    binding.subDescription.text = itemView.resources.getString(it)
                } ?: run {
                    binding.subDescription.isGone = true
                }
            }
        }
    }

    companion object TitleViewHolderFactory {

        fun create(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                PreferencesMarketingTopDescription.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
