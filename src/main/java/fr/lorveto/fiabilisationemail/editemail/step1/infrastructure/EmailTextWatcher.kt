/*
 * Adapts Android text-change callbacks into a plain string callback for the email field. Only
 * afterTextChanged does work, and the other two TextWatcher hooks are empty. isFirstTime is
 * mutable state that flips to false once and never goes back.
 */
package fr.lorveto.fiabilisationemail.editemail.step1.infrastructure

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(
    private var isFirstTime: Boolean,
    private val updateAddressEmail: (String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        with(editable.toString()) {
            // An initial empty text is ignored until the first real input
            if (!isFirstTime || isNotEmpty()) {
                isFirstTime = false
                updateAddressEmail(this)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
