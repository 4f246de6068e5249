package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.databinding.LabelBinding

/**
 * Row of quick replies offered by the chat bot (view type 3); a tapped reply is reported to the
 * listener, which sends it and removes the bubble.
 */
class ChatBotQuickRepliesBubbleView(context: Context) : LinearLayout(context) {

    /**
     * Starts as a no-op so taps before setListener do nothing instead of failing.
     */
    private var listener: (ChatBotQuickRepliesViewModel) -> Unit = {}

    init {
        orientation = HORIZONTAL
    }

    /**
     * Rebuilds the row from scratch; [colorRes], when given, colours the replies' text.
     */
    fun showReplies(replies: List<ChatBotQuickRepliesViewModel>, @ColorRes colorRes: Int?) {
        removeAllViews()
        replies.forEach { reply ->
            val replyView = LabelBinding.inflate(LayoutInflater.from(context), this, false)
            replyView.labelText.text = reply.content
            colorRes?.let { replyView.labelText.setTextColor(ContextCompat.getColor(context, it)) }
            replyView.root.setBackgroundResource(ChatbotResources.background)
            replyView.root.setOnClickListener { listener(reply) }
            addView(replyView.root)
        }
    }

    fun setListener(listener: (ChatBotQuickRepliesViewModel) -> Unit) {
        this.listener = listener
    }
}
