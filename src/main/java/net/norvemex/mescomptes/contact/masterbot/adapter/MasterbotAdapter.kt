/*
 * Displays ChatBubble items and lets DiffUtil compare lists through MasterbotDiffCallback. Each
 * bubble subtype maps to a MessageType whose ordinal is the view type, and onCreateViewHolder
 * turns that number back into the matching holder. Binding passes the item and the shared callback
 * to that holder.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import fr.lorveto.masterbot.payload.ChatBubble

class MasterbotAdapter(private val callback: MasterbotCallback) : ListAdapter<ChatBubble, MasterbotPayloadViewHolder<ChatBubble>>(
    MasterbotDiffCallback()
) {

    override fun onBindViewHolder(holder: MasterbotPayloadViewHolder<ChatBubble>, position: Int) {
        holder.bind(getItem(position), callback)
    }

    /**
     * The cast is unchecked because each holder is typed for one ChatBubble subtype; it holds
     * because getItemViewType pairs each position's subtype with that subtype's holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterbotPayloadViewHolder<ChatBubble> {
        val viewHolder = when(MessageType.values()[viewType]) {
            MessageType.Text -> MasterbotTextViewHolder.create(parent)
            MessageType.QuickReply -> QuickRepliesViewHolder.create(parent)
            MessageType.VerticalButtonsList -> MasterbotVerticalButtonsViewHolder.create(parent)
            MessageType.Rating -> RatingViewHolder.create(parent)
        }
        return viewHolder as MasterbotPayloadViewHolder<ChatBubble>
    }

    /**
     * This when has no else branch, so it compiles only while its branches cover every ChatBubble.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ChatBubble.TextMessage -> MessageType.Text
            is ChatBubble.QuickReply -> MessageType.QuickReply
            is ChatBubble.VerticalButtonsList -> MessageType.VerticalButtonsList
            is ChatBubble.Rating -> MessageType.Rating
        }.ordinal
    }
}
