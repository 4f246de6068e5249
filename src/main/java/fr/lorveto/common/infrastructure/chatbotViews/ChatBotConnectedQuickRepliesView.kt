package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.databinding.LabelBinding

/**
 * Row of the connected chat bot's quick replies (view type 6); a tapped reply is reported to the
 * listener with its payload and type.
 */
class ChatBotConnectedQuickRepliesView(context: Context) : LinearLayout(context) {

    /**
     * Starts as a no-op so taps before setListener do nothing instead of failing.
     */
    private var listener: (ChatBotConnectedQuickRepliesViewModel) -> Unit = {}

    init {
        orientation = HORIZONTAL
    }

    /**
     * Rebuilds the row from scratch, in list order.
     */
    fun setChoices(choices: List<ChatBotConnectedQuickRepliesViewModel>) {
        removeAllViews()
        choices.forEach { choice ->
            val choiceView = LabelBinding.inflate(LayoutInflater.from(context), this, false)
            choiceView.labelText.text = choice.text
            choiceView.root.setBackgroundResource(ChatbotResources.background)
            choiceView.root.setOnClickListener { listener(choice) }
            addView(choiceView.root)
        }
    }

    fun setListener(listener: (ChatBotConnectedQuickRepliesViewModel) -> Unit) {
        this.listener = listener
    }
}
