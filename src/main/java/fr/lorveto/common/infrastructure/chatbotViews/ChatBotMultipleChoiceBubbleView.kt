package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.databinding.LabelBinding

/**
 * List of choices offered by the chat bot (view type 4), one under the other; the bubble stays in
 * the conversation and every tap is reported to the listener.
 */
class ChatBotMultipleChoiceBubbleView(context: Context) : LinearLayout(context) {

    /**
     * Starts as a no-op so taps before setListener do nothing instead of failing.
     */
    private var listener: (ChatBotMultipleChoiceViewModel) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    /**
     * Rebuilds the list from scratch; [colorRes], when given, colours the choices' text.
     */
    fun showChoices(choices: List<ChatBotMultipleChoiceViewModel>, @ColorRes colorRes: Int?) {
        removeAllViews()
        choices.forEach { choice ->
            val choiceView = LabelBinding.inflate(LayoutInflater.from(context), this, false)
            choiceView.labelText.text = choice.content
            colorRes?.let { choiceView.labelText.setTextColor(ContextCompat.getColor(context, it)) }
            choiceView.root.setBackgroundResource(ChatbotResources.background)
            choiceView.root.setOnClickListener { listener(choice) }
            addView(choiceView.root)
        }
    }

    fun setListener(listener: (ChatBotMultipleChoiceViewModel) -> Unit) {
        this.listener = listener
    }
}
