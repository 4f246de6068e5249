/*
 * Chat bubble for bot messages: it inflates the shared flipper layout directly into itself at
 * construction, reports the BOT type, and sets the chatbot avatar on the icon each time a message
 * is set.
 */
package fr.lorveto.android.common.contact.chatbot

import android.content.Context
import android.view.LayoutInflater
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.databinding.LottieFlipperBinding
import fr.lorveto.android.common.soscarte.MessageType

class BotChatBubble(context: Context?) : ChatBubble(context) {

    init {
        binding = LottieFlipperBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    override fun setMessage(message: String) {
        super.setMessage(message)

        binding.icon.setImageResource(AccountTitleStrings.chatbotAvatar)
    }

    override val bubbleType: MessageType
        get() = MessageType.BOT
}
