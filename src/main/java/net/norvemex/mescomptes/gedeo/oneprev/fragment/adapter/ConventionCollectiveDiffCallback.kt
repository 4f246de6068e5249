package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch

internal class ConventionCollectiveDiffCallback : DiffUtil.ItemCallback<ConventionSearch>() {

    /**
     * Rows are matched by id, so two items sharing an id are treated as the same row.
     */
    override fun areItemsTheSame(oldItem: ConventionSearch, newItem: ConventionSearch): Boolean =
            oldItem.id == newItem.id

    /**
     * Relies on ConventionSearch equality; any field difference triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: ConventionSearch, newItem: ConventionSearch): Boolean =
            oldItem == newItem
}
