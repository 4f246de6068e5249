package net.norvemex.mescomptes.contact.masterbot.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import fr.lorveto.masterbot.payload.MasterbotPayloadMessageViewModel

/**
 * Chat message list, with the message type chosen from the class of each payload.
 */
class MasterbotAdapter(private val callback: MasterbotCallback) : ListAdapter<MasterbotPayloadMessageViewModel, MasterbotViewHolder<MasterbotPayloadMessageViewModel>>(
    MasterbotDiffCallback()
) {

    override fun onBindViewHolder(holder: MasterbotViewHolder<MasterbotPayloadMessageViewModel>, position: Int) {
        holder.bind(getItem(position), callback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterbotViewHolder<MasterbotPayloadMessageViewModel> {
        // viewType is a MessageType ordinal, so changing the order of MessageType entries changes
        // the mapping between both methods.
        val viewHolder = when(MessageType.values()[viewType]) {
            MessageType.Text -> MasterbotTextViewHolder.create(parent)
            MessageType.QuickReply -> QuickRepliesViewHolder.create(parent)
            MessageType.VerticalButtonsList -> MasterbotVerticalButtonsViewHolder.create(parent)
            MessageType.Rating -> RatingViewHolder.create(parent)
        }
        // The cast is unchecked. Each holder receives only its own payload subtype because
        // getItemViewType uses the same mapping.
        return viewHolder as MasterbotViewHolder<MasterbotPayloadMessageViewModel>
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is MasterbotPayloadMessageViewModel.TextMessage -> MessageType.Text
            is MasterbotPayloadMessageViewModel.QuickReply -> MessageType.QuickReply
            is MasterbotPayloadMessageViewModel.VerticalButtonsList -> MessageType.VerticalButtonsList
            is MasterbotPayloadMessageViewModel.Rating -> MessageType.Rating
        }.ordinal
    }
}
