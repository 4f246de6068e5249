/*
 * Turns an inflated text field into a phone-number entry step. setKeyboardListener focuses the
 * field, opens the soft keyboard and checks the window's visible height on every pre-draw to
 * notice when the keyboard goes away. A drop in height is stored as the new minimum, while a rise
 * hides this view and calls the controller's resetPending. Pressing Done with text hides the view
 * and passes the text to submitNumber.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.soscard.IdResources
import fr.lorveto.soscard.LayoutResources
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController

class PhoneKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutResources.phoneKeyboardView, this)
    }

    /**
     * Lazy, so findViewById runs on first use, after the init block has inflated the layout.
     */
    private val bubbleTextView : EditText by lazy { findViewById<EditText>(IdResources.bubbleTextView) }
    /**
     * Despite the name, this holds the smallest visible window-frame height seen since the last
     * setKeyboardListener call. For example, it is 1800 at the start and 1100 once the keyboard
     * opens, and a later reading of 1800 then counts as the keyboard closing.
     */
    private var keyboardHeight = 0
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    fun setKeyboardListener(controller: ProblemController) {
        bubbleTextView.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.toggleSoftInput(2, 0)

        fun getKeyboardHeight(): Int {
            val rect = Rect()
            bubbleTextView.getWindowVisibleDisplayFrame(rect)
            return rect.height()
        }
        keyboardHeight = getKeyboardHeight()

        // Removes the listener left by an earlier call, so repeated calls never stack listeners
        // that each call resetPending.
        preDrawListener?.let { bubbleTextView.viewTreeObserver.removeOnPreDrawListener(it) }
        val listener = ViewTreeObserver.OnPreDrawListener {
            val height = getKeyboardHeight()
            when {
                height < keyboardHeight -> {
                    keyboardHeight = height
                    true
                }
                // Any growth past the recorded minimum is taken as the keyboard being hidden. The
                // view is then removed, this listener is detached and the controller is told. Every
                // branch returns true, so drawing is never cancelled.
                height > keyboardHeight -> {
                    preDrawListener?.let { bubbleTextView.viewTreeObserver.removeOnPreDrawListener(it) }
                    preDrawListener = null
                    visibility = GONE
                    controller.resetPending()
                    true
                }
                else -> true
            }
        }
        preDrawListener = listener
        bubbleTextView.viewTreeObserver.addOnPreDrawListener(listener)

        bubbleTextView.setOnEditorActionListener { editView, actionId, _ ->
            when (actionId) {
                // Empty text returns true, which consumes Done and submits nothing. With text, the
                // view is hidden before the controller is told, and returning false leaves the
                // action unconsumed.
                EditorInfo.IME_ACTION_DONE -> if (editView.text.toString() != "") {
                    visibility = GONE
                    controller.submitNumber(editView.text.toString())
                    false
                } else true
                else -> true
            }
        }
    }

    fun dismissKeyboard() {
        bubbleTextView.hideKeyboard()
    }
}
