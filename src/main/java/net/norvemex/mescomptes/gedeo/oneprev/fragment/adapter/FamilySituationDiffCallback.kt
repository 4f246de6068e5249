package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModel

/**
 * Tells ListAdapter how to diff OnePrevChildDisplayModel lists: rows are matched by id, and a
 * matched row is rebound only when the old and new models are not equal.
 */
class FamilySituationDiffCallback : DiffUtil.ItemCallback<OnePrevChildDisplayModel>() {
    override fun areItemsTheSame(oldItem: OnePrevChildDisplayModel, newItem: OnePrevChildDisplayModel): Boolean =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OnePrevChildDisplayModel, newItem: OnePrevChildDisplayModel): Boolean =
            oldItem == newItem
}
