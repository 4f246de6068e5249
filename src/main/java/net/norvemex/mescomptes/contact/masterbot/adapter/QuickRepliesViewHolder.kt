/*
 * Shows a quick-reply chat bubble with an optional subtitle, an image and one tappable text view
 * per option. bind runs the base class binding and its text and image helpers, rebuilds the option
 * views, and then sets the subtitle. A tap on an option reports that option and the holder's
 * current layout position through the base class viewHolderCallback, not through the callback
 * argument of bind.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import fr.lorveto.masterbot.payload.ChatBubble
import fr.lorveto.masterbot.payload.QuickReplyOptionViewModel
import fr.lorveto.shared.android.ui.view.dpToPxInt
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.MasterbotQuickRepliesViewHolderBinding

class QuickRepliesViewHolder(private val binding: MasterbotQuickRepliesViewHolderBinding) : MasterbotPayloadViewHolder<ChatBubble.QuickReply>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): QuickRepliesViewHolder {
            val binding = MasterbotQuickRepliesViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuickRepliesViewHolder(binding)
        }
    }

    override fun getExtraViews(): List<View> {
        return listOf(binding.viewHolderTextView, binding.quickRepliesLayout)
    }

    override fun getTextView(): TextView {
        return binding.viewHolderTextView
    }

    override fun getImageView(): ImageView {
        return binding.viewHolderImageView
    }

    override fun bind(payloadMessage: ChatBubble.QuickReply, callback: MasterbotCallback) {
        super.bind(payloadMessage, callback)
        bindTextColor(payloadMessage)
        bindTextStyle(payloadMessage)
        bindImage(payloadMessage)
        bindOptions(payloadMessage)

        // getTextView returns this same view, so the text and visibility set here come last and
        // replace whatever the earlier helpers put on it.
        binding.viewHolderTextView.text = payloadMessage.quickRepliesSubTitle
        binding.viewHolderTextView.visibility = if (payloadMessage.shouldShowQuickRepliesSubTitle) View.VISIBLE else View.GONE
    }


    private fun onOptionClick(
        quickReplyOption: QuickReplyOptionViewModel,
        it: View
    ) {
        // layoutPosition is read when the tap happens, so it gives the row's position at that
        // moment, not when bind ran.
        viewHolderCallback.onQuickReplySelected(layoutPosition, quickReplyOption)
    }

    private fun bindOptions(payloadMessage: ChatBubble.QuickReply) {
        // Clears views left from an earlier bubble; without this, a recycled holder would stack
        // its old options on top of the new ones.
        binding.quickRepliesLayout.removeAllViews()
        payloadMessage.options.forEach { quickReplyOption ->
            val quickReplyView = LayoutInflater.from(itemView.context).inflate(
                R.layout.masterbot_quick_reply_option,
                binding.quickRepliesLayout, false) as TextView
            quickReplyView.text = quickReplyOption.text
            quickReplyView.setOnClickListener {
                onOptionClick(quickReplyOption, it)
            }
            // 18 dp on the left and right and 8 dp on the top and bottom, converted to pixels on
            // each call.
            quickReplyView.setPadding(18.dpToPxInt(), 8.dpToPxInt(), 18.dpToPxInt(), 8.dpToPxInt())
            binding.quickRepliesLayout.addView(quickReplyView)
        }
        // One or two options sit centred, while three or more start at the left edge; the new
        // layout params also replace any margins set in the layout file.
        if (payloadMessage.options.size <= 2) {
            binding.quickRepliesLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL
            )
        } else {
            binding.quickRepliesLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT
            )
        }
    }



}
