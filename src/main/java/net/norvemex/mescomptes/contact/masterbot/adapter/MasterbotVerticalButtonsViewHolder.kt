/*
 * Bubble holder showing a title and a vertical list of option buttons: bind runs the base setup,
 * colours the title, sets the avatar and rebuilds one button per option. A tap reports the
 * holder's position and the chosen option through the callback stored by the base bind.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import fr.lorveto.masterbot.payload.ChatBubble
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.MasterbotVerticalButtonsListViewHolderBinding

class MasterbotVerticalButtonsViewHolder(
    private val binding: MasterbotVerticalButtonsListViewHolderBinding
) :
    MasterbotPayloadViewHolder<ChatBubble.VerticalButtonsList>(binding.root) {

    override fun getExtraViews(): List<View> {
        return listOf(
            binding.viewHolderTextView,
            binding.verticalButtonsListLinearLayout
        )
    }

    override fun bind(payloadMessage: ChatBubble.VerticalButtonsList, callback: MasterbotCallback) {
        super.bind(payloadMessage, callback)
        bindTextColor(payloadMessage)
        bindImage(payloadMessage)
        binding.viewHolderTextView.text = payloadMessage.title
        addOptionButtons(payloadMessage)
    }

    private fun addOptionButtons(payloadMessage: ChatBubble.VerticalButtonsList) {
        // Recycled holders still carry the previous message's buttons; clearing first keeps
        // exactly one button per current option, and an empty options list leaves the container
        // empty.
        binding.verticalButtonsListLinearLayout.removeAllViews()
        payloadMessage.options.forEach { quickReplyOption ->
            LayoutInflater.from(itemView.context).inflate(
                R.layout.masterbot_vertical_buttons_list_option,
                binding.verticalButtonsListLinearLayout,
                false
            ).let {
                (it as TextView).text = quickReplyOption.text
                it.setOnClickListener {
                    // layoutPosition is read at tap time, so it gives the holder's position when
                    // clicked, not when bound.
                    viewHolderCallback.onQuickReplySelected(layoutPosition, quickReplyOption)
                }
                binding.verticalButtonsListLinearLayout.addView(it)
            }
        }
    }

    override fun getImageView(): ImageView {
        return binding.viewHolderImageView
    }

    override fun getTextView(): TextView {
        return binding.viewHolderTextView
    }

    companion object {
        fun create(parent: ViewGroup): MasterbotVerticalButtonsViewHolder {
            return MasterbotVerticalButtonsViewHolder(
                MasterbotVerticalButtonsListViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
