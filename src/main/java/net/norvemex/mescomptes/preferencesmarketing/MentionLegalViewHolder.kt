/*
 * Holds the row shown for SpacerItem entries. create inflates its layout, and bind attaches a
 * listener on the description text view. That listener forwards taps to the no-argument callback
 * that DashboardAdapter received at construction.
 */
package net.norvemex.mescomptes.preferencesmarketing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.SpacerItem
import net.norvemex.mescomptes.databinding.PreferencesMarketingMentionLegalItemBinding

internal class MentionLegalViewHolder(
    private val binding: PreferencesMarketingMentionLegalItemBinding,
    private val onMentionLegalItemClick: () -> Unit
) : MarketingItemViewHolder(binding.root) {

    override fun bind(viewModel: DashboardItem) {
        if (viewModel is SpacerItem) {
            // Only the description text view is clickable, not the whole row; bind sets no text,
            // so the layout keeps its inflated content.
            binding.marketingMentionLegalDescriptionTextView.setOnClickListener {
                onItemClick(it)
            }

        }
    }

    /**
     * The clicked view is ignored because the callback takes no arguments.
     */
    private fun onItemClick(view: View) {
        onMentionLegalItemClick()
    }

    companion object MentionLegalViewHolderFactory {

        fun create(
            parent: ViewGroup,
            onMentionLegalItemClick: () -> Unit
        ): MentionLegalViewHolder {
            return MentionLegalViewHolder(
                binding = PreferencesMarketingMentionLegalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onMentionLegalItemClick
            )
        }
    }
}
