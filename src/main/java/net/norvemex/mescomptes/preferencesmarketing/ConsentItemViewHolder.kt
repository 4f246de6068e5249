/*
 * Binds one consent row of the marketing preferences list. The adapter builds it through create.
 * bind then copies the item's consent type, status text and divider flag into the inflated views.
 * It also wires a row click that sends the item's purpose name and optional analytic button name
 * to the callback given at construction.
 */
package net.norvemex.mescomptes.preferencesmarketing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.ConsentItemViewModel
import net.norvemex.mescomptes.databinding.PreferencesMarketingConsentItemBinding

internal class ConsentItemViewHolder(
    private val binding: PreferencesMarketingConsentItemBinding,
    private val onConsentItemClick: (purposeName: String, analyticName: String?) -> Unit
) : MarketingItemViewHolder(binding.root) {

    override fun bind(viewModel: DashboardItem) {
        // Items of any other DashboardItem type leave the views untouched; the adapter routes only
        // ConsentItemViewModel rows here.
        if (viewModel is ConsentItemViewModel) {
            binding.labelTextView.text = viewModel.consentType
            binding.stateTextView.text = viewModel.status
            binding.itemDivider.isVisible = viewModel.hasSeparator
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows rather than an earlier one.
            binding.root.setOnClickListener { onItemClick(viewModel, it) }
        }
    }

    private fun onItemClick(viewModel: ConsentItemViewModel, view: View) {
        onConsentItemClick(viewModel.purposeName, viewModel.analyticButtonName)
    }

    companion object ConsentItemViewHolderFactory {

        fun create(
            parent: ViewGroup,
            onConsentItemClick: (purposeName: String, analyticName: String?) -> Unit
        ): ConsentItemViewHolder {
            return ConsentItemViewHolder(
                binding = PreferencesMarketingConsentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onConsentItemClick = onConsentItemClick
            )
        }
    }

}
