/*
 * Watches a text field and sends the full text after each edit to the check controller's full-name
 * display.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import android.text.Editable
import android.text.TextWatcher

class FieldTextWatcher(private val activity: BeneficiaryPrepareModificationActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every change; a null editable becomes the string "null" through Kotlin's nullable
     * toString.
     */
    override fun afterTextChanged(editable: Editable?) {
        activity.checkController.showFullName(editable.toString())
    }
}
