/*
 * Feeds the marketing preferences list. getItemViewType maps each DashboardItem to a view type,
 * and onCreateViewHolder turns that type into the matching holder and hands it the click
 * callbacks. onBindViewHolder passes the item to that holder's bind. Assigning a new items list
 * redraws the whole list.
 */
package net.norvemex.mescomptes.preferencesmarketing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.ConsentItemViewModel
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.SpacerItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.TopDescriptionItemViewModel

internal class DashboardAdapter(
    private val onMentionLegalItemClick: () -> Unit,
    private val onConsentItemClick: (purposeName: String, analyticName: String?) -> Unit
) : RecyclerView.Adapter<MarketingItemViewHolder>() {

    var items: List<DashboardItem> = emptyList()
        set(value) {
            field = value
            // Tells the RecyclerView that every row may have changed, so all visible rows are
            // rebound from the new list.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarketingItemViewHolder {

        // Only the three constants returned by getItemViewType should reach here; any other value
        // throws IllegalStateException through error.
        return when (viewType) {
            TOP_DESCRIPTION_VIEW_TYPE -> TitleViewHolder.create(parent)
            CONSENT_ITEM_VIEW_TYPE -> ConsentItemViewHolder.create(
                parent,
                onConsentItemClick
            )
            MENTION_LEGAL_VIEW_TYPE -> MentionLegalViewHolder.create(
                parent,
                onMentionLegalItemClick
            )
            else -> error("Unrecognized view type $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so a new DashboardItem subtype needs its own branch here;
        // SpacerItem rows use the mention-legal layout.
        return when (items[position]) {
            is TopDescriptionItemViewModel -> TOP_DESCRIPTION_VIEW_TYPE
            is ConsentItemViewModel -> CONSENT_ITEM_VIEW_TYPE
            is SpacerItem -> MENTION_LEGAL_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: MarketingItemViewHolder, i: Int) {
        holder.bind(items[i])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        private const val TOP_DESCRIPTION_VIEW_TYPE = 0
        private const val CONSENT_ITEM_VIEW_TYPE = 1
        private const val MENTION_LEGAL_VIEW_TYPE = 2
    }
}
