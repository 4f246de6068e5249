/*
 * A six-digit code entry: a horizontal row of one-character number fields sits above an error line
 * that starts hidden. Typing a digit moves focus to the next field, and Delete on an empty field
 * moves it back. After every text change, the listener is told whether all fields hold a digit.
 * Setting the listener focuses the first field and passes that field to onFocusFirstField.
 * getActivationCode joins the field texts in row order.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail.step2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Callbacks of [ActivationCodeView]: keyboard handling and whether all digits are entered.
 */
interface OnActivationCodeListener {
    fun onFocusFirstField(editText: EditText)
    fun hideKeyboard()
    fun onCodeIncomplete()
    fun onCodeComplete()
}

/**
 * The e-mail activation code entry of the edit e-mail flow's step 2: one field per digit, focus
 * moving to the next field as digits are typed (and back on delete), an error line below.
 */
class ActivationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Stays null until setOnActivationCodeListener runs; events raised before that are dropped
     * through the safe calls.
     */
    private var listener: OnActivationCodeListener? = null
    private val errorTextView = TextView(context)
    /**
     * Assigned once in init; list order is the digit order used for focus moves and by
     * getActivationCode.
     */
    private val fields: List<EditText>

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        fields = (0 until CODE_LENGTH).map { index -> createField(index) }
        fields.forEach { row.addView(it) }
        addView(row)
        errorTextView.visibility = GONE
        addView(errorTextView)
    }

    private fun createField(index: Int) = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Caps each field at one character, so onDigitChanged only ever sees a length of 0 or 1.
        filters = arrayOf(InputFilter.LengthFilter(1))
        gravity = Gravity.CENTER
        // Zero width with weight 1 gives the fields equal shares of the row.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onDigitChanged(index, s?.length ?: 0)
        })
        setOnKeyListener { _, keyCode, event ->
            // Delete on an empty field moves back to the previous one.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                text.isEmpty() && index > 0
            ) {
                fields[index - 1].requestFocus()
            }
            // Returning false leaves the key event to the field's default handling, so Delete
            // still erases text normally.
            false
        }
    }

    private fun onDigitChanged(index: Int, length: Int) {
        // A digit typed in field 2 moves focus to field 3; on field 5, the last, focus stays. A
        // length of 0 (a deletion) never moves focus here.
        if (length == 1 && index < fields.lastIndex) fields[index + 1].requestFocus()
        // All fields are rescanned on every change, so each field cleared by clearCode also
        // reports onCodeIncomplete.
        if (fields.all { it.text.length == 1 }) {
            listener?.hideKeyboard()
            listener?.onCodeComplete()
        } else {
            listener?.onCodeIncomplete()
        }
    }

    fun setOnActivationCodeListener(listener: OnActivationCodeListener) {
        this.listener = listener
        // Focusing after the listener is stored lets onFocusFirstField reach the new listener.
        focusFirstField()
    }

    /**
     * While the code is incomplete this is shorter than six characters, e.g. "12" when only the
     * first two fields are filled.
     */
    fun getActivationCode(): String = fields.joinToString("") { it.text.toString() }

    fun clearCode() {
        fields.forEach { it.text.clear() }
        focusFirstField()
    }

    fun setError(message: String?) {
        errorTextView.text = message
        // The line becomes visible even when message is null, showing an empty error.
        errorTextView.visibility = VISIBLE
    }

    fun clearError() {
        errorTextView.text = null
        errorTextView.visibility = GONE
    }

    private fun focusFirstField() {
        val first = fields.first()
        first.requestFocus()
        listener?.onFocusFirstField(first)
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
