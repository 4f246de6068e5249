package fr.lorveto.chatbot

import net.norvemex.mescomptes.R

/**
 * Drawable ids of the chat bot screens: the user bubble's avatar placeholder (by civility), the
 * bot's avatar and animation image, and the send button's enabled/disabled icons.
 */
object ChatbotResources {
    val itemTypeMiss = R.drawable.ic_profile_woman_default_support
    val itemTypeMister = R.drawable.ic_profile_man_default_support
    val botAvatar = R.drawable.ic_chatbot_avatar
    val chatbotImage = R.drawable.ic_chatbot_avatar
    val sendIconEnabled = R.drawable.ic_chatbot_send_button_color
    val sendIconDisabled = R.drawable.ic_chatbot_send_button
}
