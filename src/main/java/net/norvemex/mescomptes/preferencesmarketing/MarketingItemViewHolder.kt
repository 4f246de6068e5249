/*
 * Common base for the list's row holders, letting DashboardAdapter bind any DashboardItem without
 * knowing the concrete holder.
 */
package net.norvemex.mescomptes.preferencesmarketing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem

internal abstract class MarketingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewModel: DashboardItem)
}
