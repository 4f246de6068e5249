package net.norvemex.mescomptes.contact.masterbot.adapter

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.masterbot.payload.MasterbotPayloadMessageViewModel

class MasterbotDiffCallback : DiffUtil.ItemCallback<MasterbotPayloadMessageViewModel>() {
    /**
     * Equality decides both identity and content, so a message that changes is treated as removed
     * and re-added instead of updated.
     */
    override fun areContentsTheSame(oldItem: MasterbotPayloadMessageViewModel, newItem: MasterbotPayloadMessageViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MasterbotPayloadMessageViewModel, newItem: MasterbotPayloadMessageViewModel): Boolean {
        return oldItem == newItem
    }
}
