/*
 * Both checks compare bubbles by equality, so an edited bubble never matches its old version and
 * DiffUtil treats it as removed and then inserted.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.masterbot.payload.ChatBubble

class MasterbotDiffCallback : DiffUtil.ItemCallback<ChatBubble>() {
    override fun areContentsTheSame(oldItem: ChatBubble, newItem: ChatBubble): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChatBubble, newItem: ChatBubble): Boolean {
        return oldItem == newItem
    }
}
