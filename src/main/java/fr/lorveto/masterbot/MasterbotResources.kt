package fr.lorveto.masterbot

import net.norvemex.mescomptes.R

/**
 * The chat's texts: who speaks (read before each bubble by accessibility) and the rating prompt.
 * (ResourceIdsTwo holds four consecutive string ids that may be these four.)
 */
object MasterbotStrings {
    val label_agent_speaking = R.string.masterbot_label_agent_speaking
    val label_bot_speaking = R.string.masterbot_label_bot_speaking
    val label_user_speaking = R.string.masterbot_label_user_speaking
    val rating_label = R.string.masterbot_rating_label
}

/**
 * Text colours and bubble shape of the chat bubbles.
 */
object BubbleResources {
    val masterbot_primary_text = R.color.masterbot_primary_text
    val masterbot_user_primary_text = R.color.masterbot_user_primary_text
    val masterbot_rounded_shape = R.drawable.masterbot_rounded_shape
}

/**
 * Avatars and bubble backgrounds of the chat; the user's bubble takes the theme accent
 * (MasterbotPayloadViewHolder resolves R.attr.colorAccent through the theme).
 */
object MasterbotCodes {
    val AGENT_AVATAR_PLACEHOLDER = R.drawable.ic_chatbot_avatar
    val MATERIAL_ICON_SMARTPHONE = R.drawable.icon_device_smartphone
    val BUBBLE_BACKGROUND_COLOR = R.color.masterbot_bubble_background
    val USER_BUBBLE_BACKGROUND_COLOR = R.attr.colorAccent
    val USER_AVATAR_BACKGROUND = R.drawable.masterbot_user_avatar_background
    val WOMAN = R.drawable.ic_profile_woman_default_support
    val MAN = R.drawable.ic_profile_man_default_support
}
