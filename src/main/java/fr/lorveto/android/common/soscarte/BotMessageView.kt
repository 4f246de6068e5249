/*
 * Builds the chat bubble for bot messages. On construction it inflates its layout into itself and
 * gives the avatar icon a background drawable, an image and a white colour filter. It reports its
 * bubble type as BOT. setAutoLinkEnabled switches phone-number links on or off in the subtitle
 * text.
 */
package fr.lorveto.android.common.soscarte

import android.content.Context
import android.text.util.Linkify
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.contact.chatbot.ChatBubble
import fr.lorveto.android.common.databinding.LottieFlipperBinding

class BotMessageView(context: Context) : ChatBubble(context) {
    init {
        binding = LottieFlipperBinding.inflate(LayoutInflater.from(context), this, true)
        binding.icon.background = ContextCompat.getDrawable(context, AccountTitleStrings.bot_avatar_background)
        binding.icon.setImageResource(AccountTitleStrings.bot_avatar)
        binding.icon.setColorFilter(ContextCompat.getColor(context, android.R.color.white))
    }

    override val bubbleType: MessageType
        get() = MessageType.BOT

    fun setAutoLinkEnabled(enabled: Boolean) {
        if (enabled) {
            // TextView applies autoLinkMask to text set after this call, so call it before the
            // subtitle text is set.
            binding.subtitleText.autoLinkMask = Linkify.PHONE_NUMBERS
        } else {
            // A mask of 0 turns off all automatic link detection.
            binding.subtitleText.autoLinkMask = 0
        }
    }
}
