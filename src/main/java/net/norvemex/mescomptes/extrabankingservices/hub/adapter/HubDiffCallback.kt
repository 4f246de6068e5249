/*
 * Compares hub features by equality for both identity and contents, so a changed feature is
 * treated as a removal plus an insertion rather than an update.
 */
package net.norvemex.mescomptes.extrabankingservices.hub.adapter

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.extrabankingservices.hub.domain.HubFeature

class HubDiffCallback : DiffUtil.ItemCallback<HubFeature>() {

    override fun areItemsTheSame(oldItem: HubFeature, newItem: HubFeature): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HubFeature, newItem: HubFeature): Boolean {
        return oldItem == newItem
    }
}
