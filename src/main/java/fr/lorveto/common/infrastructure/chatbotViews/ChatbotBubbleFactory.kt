/*
 * Maps an integer view type to a new chat bubble view, so a list can build a bubble for each
 * message kind. Each call returns a fresh view bound to the given context, and the caller fills it
 * in afterwards.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.widget.LinearLayout
import fr.lorveto.android.common.contact.chatbot.BotChatBubble
import fr.lorveto.android.common.soscarte.BotMessageView
import fr.lorveto.android.common.soscarte.UserMessageView

sealed class ChatbotBubbleFactory {

    abstract fun getViewType(): Int

    companion object Factory {

        /**
         * Types 0 to 10 have dedicated bubbles except 2, which, like any other unlisted value such
         * as -1 or 11, falls through to a plain bot message view.
         */
        fun createView(viewType: Int, context: Context): LinearLayout = when (viewType) {
            0 -> UserMessageView(context)
            1 -> BotChatBubble(context)
            3 -> ChatBotQuickRepliesBubbleView(context)
            4 -> ChatBotMultipleChoiceBubbleView(context)
            5 -> ChatbotMultipleButtonsBubbleView(context)
            6 -> ChatBotConnectedQuickRepliesView(context)
            7 -> ConnectedChatbotRichCardBubbleView(context)
            8 -> ChatbotAnimationView(context)
            9 -> ChatbotPrimaryOperationsBubbleView(context)
            10 -> ChatbotSecondaryOperationsBubbleView(context)
            else -> BotMessageView(context)
        }
    }

}
