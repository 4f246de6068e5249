package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearchItem

internal class ConventionCollectiveDiffCallback : DiffUtil.ItemCallback<ConventionSearchItem>() {

    /**
     * Rows are matched by id, so two items sharing an id are treated as the same row.
     */
    override fun areItemsTheSame(oldItem: ConventionSearchItem, newItem: ConventionSearchItem): Boolean =
            oldItem.id == newItem.id

    /**
     * Relies on ConventionSearchItem equality; any field difference triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: ConventionSearchItem, newItem: ConventionSearchItem): Boolean =
            oldItem == newItem
}
