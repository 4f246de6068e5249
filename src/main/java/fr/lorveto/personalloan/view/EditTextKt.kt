/*
 * Lets an EditText give up focus when the keyboard sends its Done action or an Enter key event.
 */
package fr.lorveto.personalloan.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.setClearFocus() {
    setOnEditorActionListener { v, actionId, event ->
        var handled = false
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER
            || actionId == EditorInfo.IME_ACTION_DONE
        ) {
            clearFocus()
        }
        // Always false, so the action is never reported as consumed.
        handled
    }
}
