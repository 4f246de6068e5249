/*
 * Shows a bot bubble with an avatar, a subtitle and a column of tappable label buttons. setButtons
 * rebuilds the buttons from view models, and each tap sends its model to the listener set by
 * setListener. setMessage fills the subtitle and avatar, and showButtons reveals the container.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import fr.lorveto.android.common.contact.chatbot.ChatBubble
import fr.lorveto.android.common.soscarte.MessageType
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.R
import fr.lorveto.chatbot.databinding.ChatbotFlipperBinding
import fr.lorveto.chatbot.databinding.LabelBinding

class ChatbotMultipleButtonsBubbleView(context: Context) : ChatBubble(context) {

    /**
     * findViewById searches this bubble's children, which include the flipper layout inflated
     * below, so the lookup is deferred until first use.
     */
    private val buttonContainer: LinearLayout by lazy {
        findViewById(R.id.chatbot_multiple_button_container)
    }

    /**
     * With attachToRoot set to true, the flipper layout is added to this bubble as soon as it is
     * built.
     */
    private val flipperBinding = ChatbotFlipperBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as a no-op, so taps before setListener do nothing.
     */
    private var listener: (ConnectedChatBotMultipleButtonsViewModel) -> Unit = {}

    fun setButtons(buttons: List<ConnectedChatBotMultipleButtonsViewModel>) {
        // Clearing first lets repeated calls replace the buttons instead of adding to them.
        buttonContainer.removeAllViews()

        buttons.forEachIndexed { index, button ->
            val buttonView = createButtonBinding()

            buttonView.labelText.text = button.label
            // The listener property is read at tap time, so a listener set after setButtons still
            // receives the taps.
            buttonView.root.setOnClickListener { listener(button) }

            // Only the last button gets the shared background; with three buttons, that is index
            // 2.
            if (index == buttons.size - 1) {
                buttonView.root.setBackgroundResource(ChatbotResources.background)
            }

            addButtonView(buttonView.root)
        }
    }


    override fun setMessage(message: String) {
        super.setMessage(message)
        flipperBinding.run {
            subtitleText.text = message
            backgroundImage.setImageResource(ChatbotResources.botAvatar)
        }
    }

    override val bubbleType: MessageType
        get() = MessageType.BOT

    fun addButtonView(buttonView: View) {
        buttonContainer.addView(buttonView)
    }

    /**
     * Not attached, so the caller decides where the row goes.
     */
    fun createButtonBinding(): LabelBinding = LabelBinding.inflate(LayoutInflater.from(context), this, false)


    fun showButtons() {
        buttonContainer.visibility = View.VISIBLE
    }

    fun setListener(listener: (ConnectedChatBotMultipleButtonsViewModel) -> Unit) {
        this.listener = listener
    }
}
