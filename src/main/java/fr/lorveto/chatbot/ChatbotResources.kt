package fr.lorveto.chatbot

import net.norvemex.mescomptes.R

/**
 * Drawable ids of the chat bot screens: the user bubble's avatar placeholder (by civility), the
 * bot's avatar and animation image, the send button's enabled/disabled icons, the bubble
 * backgrounds by place in a group of consecutive bubbles, and the background of a bubble's last
 * button.
 */
object ChatbotResources {
    val itemTypeMiss = R.drawable.ic_profile_woman_default_support
    val itemTypeMister = R.drawable.ic_profile_man_default_support
    val botAvatar = R.drawable.ic_chatbot_avatar
    val chatbotImage = R.drawable.ic_chatbot_avatar
    val sendIconEnabled = R.drawable.ic_chatbot_send_button_color
    val sendIconDisabled = R.drawable.ic_chatbot_send_button
    val botBubbleTop = R.drawable.chatbot_bubble_bot_top
    val botBubbleMiddle = R.drawable.chatbot_bubble_bot_middle
    val botBubbleBottom = R.drawable.chatbot_bubble_bot_bottom
    val botBubbleSingle = R.drawable.chatbot_bubble_bot_single
    val userBubbleTop = R.drawable.chatbot_bubble_user_top
    val userBubbleMiddle = R.drawable.chatbot_bubble_user_middle
    val userBubbleBottom = R.drawable.chatbot_bubble_user_bottom
    val background = R.drawable.chatbot_button_background
}
