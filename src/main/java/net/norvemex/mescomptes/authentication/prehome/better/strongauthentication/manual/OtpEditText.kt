/*
 * Five single-character EditText fields act as one code-entry view, and every edit reports the
 * joined code to a caller-supplied listener. Auto-advance, backspace-to-previous and the listener
 * exist only after addChangeListener has run. Typing a character moves focus to the next field and
 * hides the hint, and backspacing in an empty field jumps back and clears the previous one. Fields
 * are tinted grey normally and red by showError, and clear2 empties them, restores grey and shows
 * the hint again.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.norvemex.mescomptes.R

class OtpEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Ordered first to last field; the list index drives every focus move.
     */
    private lateinit var editTexts: List<EditText>
    private lateinit var hintTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_otp_edittext, this, true)
                .apply {
                    editTexts = listOf(
                            findViewById<EditText>(R.id.editText1),
                            findViewById<EditText>(R.id.editText2),
                            findViewById<EditText>(R.id.editText3),
                            findViewById<EditText>(R.id.editText4),
                            findViewById<EditText>(R.id.editText5)
                    )
                    hintTextView = findViewById(R.id.hintTextView)
                    applyColors(R.color.pureGrey, R.color.doveGray)
                }
    }

    /**
     * Registered only for indices 1 to 4, so index - 1 always names an existing field.
     */
    private fun registerOnKeyListener(edit: EditText, index: Int) {
        // Backspace on an empty field moves focus to the previous field and clears it
        edit.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (edit.text.isEmpty()) {
                        editTexts[index - 1].run {
                            requestFocus()
                            text.clear()
                        }
                    }
                }
            }
            // Returning false leaves the key to the EditText, so a backspace in a non-empty field
            // still deletes its character.
            false
        }
    }

    fun clear2() {
        editTexts.forEach {
            it.text.clear()
        }
        focusFirstEmpty()
        applyColors(R.color.pureGrey, R.color.doveGray)
        hintTextView.visibility = View.VISIBLE
    }

    fun showError() {
        applyColors(R.color.redError, R.color.redError)
    }

    fun focusFirstEmpty() {
        focusEmptyFrom(0)
    }

    /**
     * Recurses forward to the first empty field among the first four; e.g. with fields 1 and 2
     * filled, the third field gets focus.
     */
    private fun focusEmptyFrom(from: Int) {
        if (from < editTexts.size - 1) {
            if (editTexts[from].text.toString().isNotEmpty())
                focusEmptyFrom(from + 1)
            else
                editTexts[from].requestFocus()
        }
    }

    private fun applyColors(colorRes: Int, textColorRes: Int) {
        editTexts.forEach {
            // SRC_IN paints the background's shape in the given color.
            it.background.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
            it.isCursorVisible = false
            it.setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }

    /**
     * Adds the text watcher to all five fields and the backspace handler to the last four.
     */
    fun addChangeListener(listener: (code: String) -> Unit) {
        editTexts.forEachIndexed { index, editText ->
            if (index != 0) {
                registerOnKeyListener(editText, index)
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    handleTextChanged(index, s)
                    // Joins all five fields after each change; e.g. "1", "2" and three empty
                    // fields give "12".
                    listener(editTexts.joinToString("") { text -> text.text })
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }
    }

    /**
     * The last field never advances focus; the hint hides when any of the first four gets text and
     * returns only when the first field empties.
     */
    private fun handleTextChanged(index: Int, s: Editable?) {
        if (index < editTexts.size - 1 && s != null) {
            if (s.isNotEmpty()) {
                editTexts[index + 1].requestFocus()
                hintTextView.visibility = View.GONE
            } else if (index == 0) {
                hintTextView.visibility = View.VISIBLE
            }
        }
    }
}
