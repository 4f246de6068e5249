/*
 * Text bubble holder: bind runs the base setup, then colours, styles and sets the avatar for the
 * single text view before filling it with the message's contentDescription.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import fr.lorveto.masterbot.payload.ChatBubble
import net.norvemex.mescomptes.databinding.MasterbotTextViewHolderBinding

class MasterbotTextViewHolder(private val binding: MasterbotTextViewHolderBinding) :
    MasterbotPayloadViewHolder<ChatBubble.TextMessage>(binding.root) {

    override fun getExtraViews(): List<View> {
        // Only the text view is flipped back, so a mirrored user bubble keeps readable text while
        // the avatar stays mirrored with itemView.
        return listOf(binding.textView)
    }

    override fun bind(payloadMessage: ChatBubble.TextMessage, callback: MasterbotCallback) {
        super.bind(payloadMessage, callback)
        bindTextColor(payloadMessage)
        bindTextStyle(payloadMessage)
        bindImage(payloadMessage)
        binding.textView.text = payloadMessage.contentDescription
    }

    override fun getImageView(): ImageView {
        return binding.botImageView
    }

    override fun getTextView(): TextView {
        return binding.textView
    }

    companion object {
        fun create(parent: ViewGroup): MasterbotTextViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            return MasterbotTextViewHolder(
                MasterbotTextViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
