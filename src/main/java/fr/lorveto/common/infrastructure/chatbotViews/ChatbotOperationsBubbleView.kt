/*
 * Shows a bot bubble that lists account operations as rows and ends with one action button whose
 * label comes from a subclass. bindContent stores the click callback, clears the container, adds
 * one three-text row per operation and then appends the action button. With two operations, the
 * container ends up holding three children, the two rows in order followed by the button.
 * Subclasses only choose the string resource for the button label.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import fr.lorveto.android.common.contact.chatbot.ChatBubble
import fr.lorveto.android.common.soscarte.MessageType
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.R
import fr.lorveto.chatbot.databinding.ChatbotFlipperBinding
import fr.lorveto.chatbot.databinding.LabelBinding
import fr.lorveto.chatbot.databinding.TwoTextBinding

abstract class ChatbotOperationsBubbleView(context: Context) : ChatBubble(context) {

    /**
     * Set only by bindContent, so a tap on a button built by calling createActionButton directly
     * before bindContent has no value to call.
     */
    private lateinit var operationsButtonListener: () -> Unit

    private val bubbleText: TextView by lazy {
        findViewById(R.id.bubble_text)
    }

    private val buttonContainer: LinearLayout by lazy {
        findViewById(R.id.chatbot_multiple_button_container)
    }

    private val flipperBinding = ChatbotFlipperBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A getter, so every access inflates a new row, and each operation gets its own view.
     */
    private val operationBinding get() = TwoTextBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * A single instance, so every call to createActionButton returns the same button view.
     */
    private val multipleButtonBinding = LabelBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * String resource id used as the action button label.
     */
    abstract val buttonName: Int

    fun bindContent(content: OperationsBubbleViewModel, operationsButtonListener: () -> Unit) {
        content.run {
            bubbleText.text = text
            // The label is needed because the parameter has the same name and would shadow the
            // property.
            this@ChatbotOperationsBubbleView.operationsButtonListener = operationsButtonListener

            // Removing all views also detaches the reused action button, so adding it again below
            // does not fail on a view that already has a parent.
            buttonContainer.removeAllViews()

            operations.forEach { cardOperation ->
                val operationView = createOperationView(cardOperation)
                buttonContainer.addView(operationView)
            }

            val actionButton = createActionButton()

            buttonContainer.addView(actionButton)
        }
    }

    /**
     * The label goes in the third field, the date in the second and the amount in the first.
     */
    fun createOperationView(operation: ConnectedChatbotOperationViewModel): View = operationBinding.run {
        thirdText.text = operation.libelleOperation
        secondText.text = operation.operationDate
        firstText.text = operation.operationAmount
        root
    }

    fun createActionButton(): View = multipleButtonBinding.run {
        // This is a resource id, so setText looks up the string in resources.
        labelText.setText(buttonName)
        // Background and click listener are set on the button root, not on the bubble itself
        root.setBackgroundResource(ChatbotResources.background)
        root.setOnClickListener { operationsButtonListener() }
        root
    }

    override fun setMessage(message: String) {
        super.setMessage(message)
        flipperBinding.run {
            backgroundImage.setImageResource(ChatbotResources.botAvatar)
        }
    }

    override val bubbleType: MessageType
        get() = MessageType.BOT


}
