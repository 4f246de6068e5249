/*
 * Adapts TextWatcher to one String callback and forwards only the notification that comes after
 * each change.
 */
package fr.lorveto.personalloan.view

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(
    private val onTextChanged: (String) -> Unit,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        // Passes the full current text, not just the changed range.
        onTextChanged.invoke(editable.toString())
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

}
