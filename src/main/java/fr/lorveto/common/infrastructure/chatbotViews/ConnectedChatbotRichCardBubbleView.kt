/*
 * Shows a bot message as a rich card of four text fields inside a full-width vertical bubble. The
 * init block sets the width, orientation and padding, setMessage sets an avatar image, and
 * setRichCard replaces the bubble's children with the card layout. The flipper and card bindings
 * are each created once and reused, so later calls only refill their texts.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import fr.lorveto.android.common.contact.chatbot.ChatBubble
import fr.lorveto.android.common.soscarte.MessageType
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.databinding.ChatbotFlipperBinding
import fr.lorveto.chatbot.databinding.FourTextBinding
import fr.lorveto.shared.android.ui.view.dpToPxInt

class ConnectedChatbotRichCardBubbleView(context: Context) : ChatBubble(context) {

    /**
     * Inflated without being attached to this bubble, unlike the flipper in the other bot bubbles.
     */
    private val flipperBinding = ChatbotFlipperBinding.inflate(LayoutInflater.from(context), this, false)
    private val richCardBinding = FourTextBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
        // The padding is 54 dp on each side and 8 dp at the top and bottom, converted to pixels
        // for the current display.
        setPadding(54.dpToPxInt(), 8.dpToPxInt(), 54.dpToPxInt(), 8.dpToPxInt())
        isHorizontalScrollBarEnabled = false
    }

    override fun setMessage(message: String) {
        super.setMessage(message)
        flipperBinding.run {
            backgroundImage.setImageResource(ChatbotResources.botAvatar)
        }

    }

    fun setRichCard(content: RichCardBubbleViewModel) {
        // The card root is reused, so it has to be removed from this bubble before it can be added
        // again. This call also removes every other child of the bubble.
        removeAllViews()
        val view = content.run {
            richCardBinding.run {
                // The fields map out of order: the first line goes to the second text and the
                // bottom amount goes to the first.
                secondText.text = cardRichCardViewModel.firstTextLine
                fourthText.text = cardRichCardViewModel.middleSmallText
                thirdText.text = cardRichCardViewModel.middleBigTextWithCurrency
                firstText.text = cardRichCardViewModel.bottomTextWithCurrency
                root
            }
        }

        addContentView(view)
    }

    override val bubbleType: MessageType
        get() = MessageType.BOT

    fun addContentView(view: View) {
        addView(view)
    }
}
