/*
 * A chat input bar: a ConstraintLayout that inflates the message field and send icon, caps the
 * input length from an XML attribute, and reports sends and text changes to callbacks.
 * setMessageListeners must be called before any send or change reaches the caller. Sending, from
 * the icon or from the keyboard's Done action, hides the whole bar and the soft keyboard before
 * passing the text on.
 */
package fr.lorveto.common.infrastructure

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.android.common.ResourceIds2
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.databinding.ChatInputBinding
import fr.lorveto.shared.android.ui.view.hideKeyboard as hideSoftKeyboard

class TextKeyboardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Declared before init, so the layout is inflated and attached before the attributes are read.
    val binding = ChatInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads attributes from the view's own styleable; the TypedArray is recycled right after
        // use.
        val array = context.obtainStyledAttributes(attrs, ResourceIds2.TextKeyboardView, defStyleAttr, 0)
        setInputMaxSize(array)
        array.recycle()
    }

    private fun setInputMaxSize(array: TypedArray) {
        // -1 means the attribute is absent. Any other value, such as 200, appends a 200-character
        // LengthFilter to the existing filters rather than replacing them.
        val maxSize = array.getInt(ResourceIds2.TextKeyboardView_inputMaxSize, -1)

        maxSize.takeIf { it != -1 }
                ?.let {
                    binding.messageInput.filters += arrayOf(InputFilter.LengthFilter(it))
                }
    }


    // Disabling also swaps the icon image, so the state is both enforced and visible.
    fun disableSendButton() {
        binding.sendIcon.isEnabled = false
        binding.sendIcon.setImageResource(ChatbotResources.sendIconDisabled)
    }

    fun enableSendButton() {
        binding.sendIcon.isEnabled = true
        binding.sendIcon.setImageResource(ChatbotResources.sendIconEnabled)
    }

    fun setMessageListeners(sendMessage: (String) -> Unit, onMessageChanged: (String) -> Unit) {
        binding.messageInput.setOnEditorActionListener { v, actionId, _ -> onEditorAction(sendMessage, v, actionId) }
        binding.messageInput.addTextChangedListener(MessageChangeWatcher(onMessageChanged, this))
        binding.sendIcon.setOnClickListener { onSendClick(sendMessage) }
    }

    // Unlike the Done action, the icon sends even when the field is empty.
    private fun onSendClick(sendMessage: (String) -> Unit) {
        visibility = View.GONE
        hideKeyboard()
        sendMessage(binding.messageInput.getText().toString())
    }

    // Returns false once a non-empty message has been sent, true otherwise.
    private fun onEditorAction(sendMessage: (String) -> Unit, textView: TextView, actionId: Int): Boolean {
        // Returning true marks the action as handled, so Done on an empty field, or any other
        // action, does nothing further.
        if (actionId == EditorInfo.IME_ACTION_DONE && textView.text.toString().isNotEmpty()) {
            visibility = View.GONE
            hideKeyboard()
            sendMessage(textView.text.toString())
            return false
        }
        return true
    }

    fun clearInput() {
        binding.messageInput.text.clear()
    }

    fun hideKeyboard() = hideSoftKeyboard()
    private class MessageChangeWatcher(val onMessageChanged: (String) -> Unit,
                                       val view: TextKeyboardView) : TextWatcher {
        // Reads the field again instead of using the Editable argument. Of the three callbacks,
        // only this one reports changes.
        override fun afterTextChanged(p0: Editable?) {
            onMessageChanged(view.binding.messageInput.getText().toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
